/*
 * Robolectric tests of the ad managers as MainActivity and the splash use them. Per-network weight
 * keys in SPUtil steer the choice between GDT and CSJ. The failLoads switches are set to force one
 * network to fail. Each shown ad is recognised by the colour of its innermost view. Rewards are
 * counted in a field array, and the loading and video dialogs are found through ShadowDialog.
 */
package com.elviza.yegs;

import static com.elviza.yegs.SplashTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.galtefen.basemoudle.adutil.manager.BannerManager;
import com.galtefen.basemoudle.adutil.manager.RandomUtil;
import com.galtefen.basemoudle.adutil.manager.RwardManager;
import com.galtefen.basemoudle.adutil.manager.SplashManager;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.SPUtil;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import standin.PlaceholderAd;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    /**
     * A one-slot array lets the lambdas passed to RwardManager count rewards. JUnit makes a new
     * instance for each test, so the count starts at 0 every time.
     */
    private final int[] rewards = new int[1];

    @Before
    public void setUp() {
        // As the last test shows, no ad is requested while this flag is false, so it is raised
        // here. The switches are cleared so no forced failure carries over into another test.
        BaseSplashActivity.isApplyQuanXian = true;
        TTAdNative.failLoads = false;
        AdError.failLoads = false;
    }

    /**
     * Runs the activity through setup and then idle(1), so the banner and native loads begun in
     * onCreate have finished before the caller inspects the containers.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        return main;
    }

    /** the colour of the placeholder ad in the container, which tells the network that served it */
    static int adColor(View view) {
        // Follows first children down to a leaf, from the container to the ad view and on through
        // its first children. The leaf's ColorDrawable background tells GDT_COLOR from CSJ_COLOR.
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void weightZeroAlwaysChoosesTheOtherNetwork() {
        // A GDT weight of 0 must give CSJ on each of twenty calls. The container must still hold
        // exactly one child, since each load clears it first.
        SPUtil.put(PositionId.SP_GDT_BANNER, 0);
        MainActivity main = main();
        ViewGroup banner = main.findViewById(R.id.banner_container);
        for (int i = 0; i < 20; i++) {
            BannerManager.showAD(main, banner);
            idle(1);
            assertEquals(1, banner.getChildCount());
            assertEquals(PlaceholderAd.CSJ_COLOR, adColor(banner));
        }
        // 300 draws from getRandom(3) must stay within 1..3 and hit all three values. Missing a
        // value by chance has odds near 3·(2/3)^300, below 1 in 10^52.
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            int r = RandomUtil.getRandom(3);
            assertTrue(r >= 1 && r <= 3);
            seen.add(r);
        }
        assertEquals(3, seen.size());
    }

    @Test
    public void bannerAndNativeFallBackToTheOtherNetwork() {
        SPUtil.put(PositionId.SP_GDT_BANNER, 0);
        SPUtil.put(PositionId.SP_GDT_NATIVE, 0);
        // First half: the weights favour CSJ but CSJ is made to fail, so both containers must end
        // with GDT ads. The second half mirrors this, with GDT favoured and failing.
        TTAdNative.failLoads = true;
        MainActivity main = main();
        assertEquals(PlaceholderAd.GDT_COLOR, adColor(main.findViewById(R.id.banner_container)));
        assertEquals(PlaceholderAd.GDT_COLOR, adColor(main.findViewById(R.id.native_container)));

        SPUtil.put(PositionId.SP_GDT_BANNER, 1);
        SPUtil.put(PositionId.SP_CSJ_BANNER, 0);
        SPUtil.put(PositionId.SP_GDT_NATIVE, 1);
        SPUtil.put(PositionId.SP_CSJ_NATIVE, 0);
        TTAdNative.failLoads = false;
        AdError.failLoads = true;
        main = main();
        assertEquals(PlaceholderAd.CSJ_COLOR, adColor(main.findViewById(R.id.banner_container)));
        assertEquals(PlaceholderAd.CSJ_COLOR, adColor(main.findViewById(R.id.native_container)));
    }

    @Test
    public void rewardArrivesAndTheLoadingDialogCloses() {
        MainActivity main = main();
        // The loading dialog is up at once. After idle(10) it is gone and exactly one reward has
        // been counted.
        RwardManager.showAD(main, () -> rewards[0]++);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(10);
        assertFalse(loading.isShowing());
        assertEquals(1, rewards[0]);
    }

    @Test
    public void closingTheVideoBeforeItsEndGivesNoReward() {
        MainActivity main = main();
        // First pass: a CSJ weight of 0 gives a GDT video. The weights are swapped at the end of
        // each pass, so the second pass gets CSJ. Cancelling each video before its end must leave
        // the count at 0.
        SPUtil.put(PositionId.SP_CSJ_REWARD, 0);
        for (int color : new int[]{PlaceholderAd.GDT_COLOR, PlaceholderAd.CSJ_COLOR}) {
            RwardManager.showAD(main, () -> rewards[0]++);
            idle(1);
            Dialog video = ShadowDialog.getLatestDialog();
            assertEquals(color, adColor(video.findViewById(android.R.id.content)));
            video.cancel();
            idle(10);
            SPUtil.put(PositionId.SP_CSJ_REWARD, 1);
            SPUtil.put(PositionId.SP_GDT_REWARD, 0);
        }
        assertEquals(0, rewards[0]);
    }

    @Test
    public void rewardFallsBackToTheOtherNetwork() {
        // The weights choose GDT, but GDT fails, so the CSJ video is the one shown and its reward
        // still arrives.
        SPUtil.put(PositionId.SP_CSJ_REWARD, 0);
        AdError.failLoads = true;
        RwardManager.showAD(main(), () -> rewards[0]++);
        idle(10);
        assertEquals(1, rewards[0]);
        assertEquals(PlaceholderAd.CSJ_COLOR, adColor(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)));
    }

    @Test
    public void noAdIsRequestedWithoutApplyQuanXian() {
        // With the flag down, no banner, native ad, loading dialog or reward appears at all.
        BaseSplashActivity.isApplyQuanXian = false;
        MainActivity main = main();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.native_container)).getChildCount());
        RwardManager.showAD(main, () -> rewards[0]++);
        idle(10);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, rewards[0]);

        // the splash, without its permission answer yet, opens the next screen at once
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consumes that started intent, so the next read returns the one SplashManager starts.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        TextView skip = splash.findViewById(R.id.skip_view);
        @SuppressWarnings("unchecked")
        Class<Activity> next = (Class<Activity>) (Class<?>) MainActivity.class;
        // Called directly with the flag still down, SplashManager must open MainActivity at once,
        // finish the splash and hide the skip view.
        SplashManager.showAD(splash, splash.findViewById(R.id.splash_container), skip, next, 0);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(View.GONE, skip.getVisibility());
    }
}
