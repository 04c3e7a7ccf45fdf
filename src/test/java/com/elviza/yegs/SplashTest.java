/*
 * Robolectric tests of SplashActivity on the stub ad networks: the READ_PHONE_STATE request and
 * which network's placeholder fills the container. They also cover the jump to MainActivity after
 * the ad ends, is skipped, resumes from a pause or fails on both networks, and the missing jump
 * when the intent carries from=1. setUp turns off both stub failure switches and clears the static
 * jump state; idle, also used by PlayTest, moves the main looper's clock.
 */
package com.elviza.yegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.galtefen.basemoudle.adutil.csj.CSJSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.SPUtil;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.PlaceholderAd;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        BaseSplashActivity.isApplyQuanXian = false;
        // Both switches are static and stay set after a test, so each test starts with loads
        // succeeding.
        TTAdNative.failLoads = false;
        AdError.failLoads = false;
        // the jump rule's state is static: start each test as a new process would
        CSJSplashUtil.onPause();
        GDTSplashUtil.onPause();
    }

    static void idle(int seconds) {
        // Runs every main looper task due within the given time, such as stub ad answers posted
        // with no delay and the 5000 ms splash dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static ActivityController<SplashActivity> start(Intent intent, boolean granted) {
        if (granted) {
            // Granting before setup means the permission check during creation already finds it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private static void assertOpensMainOnce(Activity splash) {
        // getNextStartedActivity pops one intent per call, so a null second call proves a single
        // start.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherEndsOnMainActivityOnceTheSplashAdIsOver() {
        SplashActivity splash = start(null, true).get();
        assertTrue(BaseSplashActivity.isApplyQuanXian);
        assertEquals(false, SPUtil.get("SP_NO_PERMISSION", true));
        idle(1);
        // After 1 s the container holds one child, the ad view, and nothing has started yet; 10
        // more seconds carry it past the ad's end.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(10);
        assertOpensMainOnce(splash);
    }

    @Test
    public void refusedPermissionIsStoredAndTheSplashGoesOn() {
        SplashActivity splash = start(null, false).get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertFalse(BaseSplashActivity.isApplyQuanXian);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        // Answering as denied stores SP_NO_PERMISSION as true, and the splash still goes on to
        // MainActivity.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(true, SPUtil.get("SP_NO_PERMISSION", false));
        idle(10);
        assertOpensMainOnce(splash);
    }

    @Test
    public void fromOneOnlyClosesTheSplash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("from", 1);
        SplashActivity splash = start(intent, true).get();
        // With from=1 the splash finishes without starting MainActivity.
        idle(10);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void pauseHoldsTheJumpUntilResume() {
        ActivityController<SplashActivity> controller = start(null, true);
        controller.pause();
        idle(10);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
        // There is no idle after resume: the held jump happens within resume itself.
        controller.resume();
        assertOpensMainOnce(controller.get());
    }

    @Test
    public void skipOpensTheMainScreenOnce() {
        SPUtil.put(PositionId.SP_GDT_SPLASH, 0);
        SplashActivity splash = start(null, true).get();
        idle(1);
        View skip = splash.findViewById(R.id.skip_view);
        // With SP_GDT_SPLASH set to 0, the app's skip view is visible after 1 s, and clicking it
        // leads to one start of MainActivity.
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        idle(10);
        assertOpensMainOnce(splash);
    }

    @Test
    public void firstNetworkFailingBringsTheOthersSplash() {
        SPUtil.put(PositionId.SP_CSJ_SPLASH, 0);
        AdError.failLoads = true;
        SplashActivity splash = start(null, true).get();
        idle(1);
        // With SP_CSJ_SPLASH at 0 and GDT loads failing, the container holds the CSJ-coloured
        // placeholder, so the other network filled in.
        assertEquals(PlaceholderAd.CSJ_COLOR, AdManagersTest.adColor(splash.findViewById(R.id.splash_container)));
        idle(10);
        assertOpensMainOnce(splash);
    }

    @Test
    public void bothNetworksFailingLeaveForTheNextScreen() {
        TTAdNative.failLoads = true;
        AdError.failLoads = true;
        SplashActivity splash = start(null, true).get();
        idle(1);
        // With both failing, MainActivity opens after only 1 s, without waiting out a splash.
        assertOpensMainOnce(splash);
    }
}
