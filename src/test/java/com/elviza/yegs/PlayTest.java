/*
 * Robolectric tests of playback: the once-a-day limit of the three PlayNumUtil checks and how a
 * rewarded video lifts it, a tapped song played through the MediaPlayerUtil singleton and then
 * released, and a tapped video handed to another activity. setUp resets static state a previous
 * test may leave and registers the two songs with ShadowMediaPlayer. It also saves two songs and a
 * video as favourites and records every MediaPlayer shadow created.
 */
package com.elviza.yegs;

import static com.elviza.yegs.SplashTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.elviza.yegs.bean.FacoritesDbHelper;
import com.elviza.yegs.dialog.CommonDialog;
import com.elviza.yegs.util.MediaPlayerUtil;
import com.elviza.yegs.util.PlayNumUtil;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private static final String SONG = "http://example.invalid/song.mp3";
    private static final String OTHER_SONG = "http://example.invalid/other.mp3";
    private static final String VIDEO = "http://example.invalid/video.mp4";

    /**
     * Lets one loop drive the three PlayNumUtil checks, which share this signature, through method
     * references.
     */
    interface Check {
        void run(FragmentActivity activity, PlayNumUtil.OnCheckPalyListener listener);
    }

    /**
     * Shadows are kept in creation order, so index 0 is the test's first player. plays counts
     * listener calls, and JUnit makes a new instance per test, so it starts at 0.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private int plays;

    @Before
    public void setUp() {
        BaseSplashActivity.isApplyQuanXian = false;
        // The player comes from a static getter, so anything a previous test left playing is
        // stopped first.
        MediaPlayerUtil.getMediaPlayer().stopPlay();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // MediaInfo(3000, 100) is a 3 s track ready after 100 ms, so idle(1) covers preparation
        // and idle(5) passes the end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(3000, 100));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(OTHER_SONG), new ShadowMediaPlayer.MediaInfo(3000, 100));
        FacoritesDbHelper db = new FacoritesDbHelper(RuntimeEnvironment.getApplication());
        FavouritesTest.save(db, FacoritesDbHelper.SONG, "小星星", SONG);
        FavouritesTest.save(db, FacoritesDbHelper.SONG, "两只老虎", OTHER_SONG);
        FavouritesTest.save(db, FacoritesDbHelper.VIDEO, "动画", VIDEO);
    }

    private static void tap(MainActivity main, int listId, int position) {
        ListView list = main.findViewById(listId);
        // The row view is built from the adapter, and position doubles as the id; performItemClick
        // runs the list's item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void onePlayADayUntilTheRewardedVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Check[] checks = {PlayNumUtil::playAudioCheck, PlayNumUtil::playHuiBenCheck, PlayNumUtil::playVideoCheck};
        String[] keys = {"AUDIO", "HUIBEN", "VIDEO"};
        for (int i = 0; i < checks.length; i++) {
            plays = 0;
            BaseSplashActivity.isApplyQuanXian = false;
            // With the flag false both calls play, and SPUtil still reads 1, the same as the
            // default passed to get.
            checks[i].run(main, () -> plays++);
            checks[i].run(main, () -> plays++);
            assertEquals(2, plays);
            assertEquals(1, SPUtil.get(keys[i] + "_NUM", 1));

            BaseSplashActivity.isApplyQuanXian = true;
            // With the flag true the first call plays (2 to 3) and the second shows a CommonDialog
            // instead. Its positive button starts a rewarded video, and idle(10) outlasts the 5 s
            // placeholder, so two more calls play (5).
            checks[i].run(main, () -> plays++);
            checks[i].run(main, () -> plays++);
            assertEquals(3, plays);
            CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.positive).performClick();
            assertFalse(dialog.isShowing());
            idle(10);
            checks[i].run(main, () -> plays++);
            checks[i].run(main, () -> plays++);
            assertEquals(5, plays);

            // another day: the count starts again at 1
            SPUtil.put(keys[i] + "_OLD_TIME", "2000年01月01日");
            // Only the first of these plays (5 to 6), so after a date change the limit applies
            // again.
            checks[i].run(main, () -> plays++);
            checks[i].run(main, () -> plays++);
            assertEquals(6, plays);
        }
    }

    @Test
    public void tappedSongPlaysOnceAndStopsWithTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get(), R.id.lv_song, 0);
        idle(1);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource(SONG), players.get(0).getDataSource());

        // Tapping the same row again makes no second player; destroying the screen then releases
        // the first, leaving it in state END.
        tap(controller.get(), R.id.lv_song, 0);
        assertEquals(1, players.size());

        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void completionLetsTheSongPlayAgainAndAFailedSourceIsReported() {
        MediaPlayerUtil.getMediaPlayer().player(SONG, () -> plays++);
        // After 5 s the 3 s track has ended: the listener ran once and the player is released, so
        // the next call creates a second player.
        idle(5);
        assertEquals(1, plays);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        MediaPlayerUtil.getMediaPlayer().player(SONG, () -> plays++);
        assertEquals(2, players.size());

        String broken = "http://example.invalid/broken.mp3";
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException());
        MediaPlayerUtil.getMediaPlayer().player(broken, () -> plays++);
        assertEquals(" 播放异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedVideoOpensTheSystemPlayerThenTheDialog() {
        BaseSplashActivity.isApplyQuanXian = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.lv_video, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertEquals(VIDEO, intent.getDataString());

        tap(main, R.id.lv_video, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
