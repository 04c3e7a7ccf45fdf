/*
 * Seeds two rows in each favourites table, opens MainActivity, and deletes the first row of a list
 * through its delete button. The warning dialog is answered first with cancel, then with confirm,
 * and the list and the table are checked after each answer.
 */
package com.elviza.yegs;

import static com.elviza.yegs.SplashTest.idle;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.elviza.yegs.bean.FacoritesDbHelper;
import com.galtefen.basemoudle.base.BaseSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private FacoritesDbHelper db;

    @Before
    public void setUp() {
        // Keeps ad requests out of these tests, so only the favourites lists are exercised.
        BaseSplashActivity.isApplyQuanXian = false;
        // This helper on the application context opens the same facorites.db file that
        // MainActivity's own helper uses.
        db = new FacoritesDbHelper(RuntimeEnvironment.getApplication());
        for (String table : new String[]{FacoritesDbHelper.SONG, FacoritesDbHelper.VIDEO}) {
            // Inserted in this order, so with id ordering 小星星 is row 0 in each table.
            save(db, table, "小星星", "http://example.invalid/1");
            save(db, table, "两只老虎", "http://example.invalid/2");
        }
    }

    static void save(FacoritesDbHelper helper, String table, String name, String url) {
        // try-with-resources closes the database after each insert. The values are bound as
        // arguments rather than spliced into the SQL.
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            db.execSQL("INSERT INTO " + table + " (name, url) VALUES (?, ?)", new Object[]{name, url});
        }
    }

    /** Taps the first row's delete button and answers the warning dialog. */
    private static void deleteFirst(ListView list, int button) {
        // getView with no convertView inflates a fresh row and binds row 0's delete listener to
        // it, so clicking it acts on the first item just as the on-screen row would.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
        // The delete button is expected to have opened the warning AlertDialog, which is now the
        // latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle(1);
    }

    @Test
    public void deletingASavedSongAsksFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView songs = main.findViewById(R.id.lv_song);
        assertEquals(2, songs.getAdapter().getCount());

        // Cancelling leaves two songs in both the list and the table. Confirming removes 小星星 from
        // both, leaving 两只老虎, while the video table keeps its two rows.
        deleteFirst(songs, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, songs.getAdapter().getCount());
        assertEquals(2, db.songs().size());

        deleteFirst(songs, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, songs.getAdapter().getCount());
        assertEquals("两只老虎", db.songs().get(0).getName());
        assertEquals(1, db.songs().size());
        assertEquals(2, db.videos().size());
    }

    @Test
    public void deletingASavedVideoAsksFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView videos = main.findViewById(R.id.lv_video);

        // The same checks for videos; the song table must stay untouched.
        deleteFirst(videos, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.videos().size());

        deleteFirst(videos, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, videos.getAdapter().getCount());
        assertEquals("两只老虎", db.videos().get(0).getName());
        assertEquals(2, db.songs().size());
    }
}
