/*
 * Plays one audio URL at a time through a lazily created singleton that wraps one Android
 * MediaPlayer. player() does nothing if the URL matches the one recorded as playing. Otherwise it
 * calls stopPlay() to release the previous player, records the new URL, and prepares a new player
 * in the background, which starts once it is prepared. On natural completion the player is
 * released, the recorded URL is cleared and the caller's listener runs. The static URL and the
 * instance's player field are the state these two methods share.
 */
package com.elviza.yegs.util;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.galtefen.basemoudle.util.ToastUtil;

import java.io.IOException;

/**
 * 音乐
 */

public class MediaPlayerUtil {

    /**
     * Double-checked locking: volatile makes sure a thread that skips the synchronized block still
     * sees a fully built instance.
     */
    private static volatile MediaPlayerUtil mediaPlayer;
    /**
     * Static URL of the current song. It is set to "" on stop, completion or a failed source, so
     * the same URL can start again afterwards.
     */
    private static String nowPlaySongUrl;

    private MediaPlayer mPlayer;
    private static String TAG = "TAG.Util.MediaPlay";

    private MediaPlayerUtil() {
    }

    public static MediaPlayerUtil getMediaPlayer() {
        if (mediaPlayer == null) {
            synchronized (MediaPlayerUtil.class) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayerUtil();
                }
            }
        }
        return mediaPlayer;
    }

    public void player(final String nowPlaySongUrl, final OnPlayFinishListener listener) {
        // TextUtils.equals treats two nulls as equal, so while nothing has played yet the field is
        // still null and player(null) returns here; a repeated URL while playing is ignored rather
        // than restarted.
        if (TextUtils.equals(nowPlaySongUrl,MediaPlayerUtil.nowPlaySongUrl)) {
            Log.d(TAG, "player: 重复的url");
            return;
        }
        // stopPlay() clears the recorded URL, so the new URL must be stored after this call or it
        // would be wiped.
        stopPlay();
        MediaPlayerUtil.nowPlaySongUrl = nowPlaySongUrl;
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        try {
            Log.d(TAG, "player: 当前要播放的歌曲Url === "+nowPlaySongUrl);
            mPlayer.reset();
            mPlayer.setDataSource(nowPlaySongUrl);
            // Preparation runs in the background; playback starts only in onPrepared below.
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.d(MediaPlayerUtil.TAG, "onPrepared: 播放 " + mp.getDuration());
                    mp.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clearing the URL lets the same song be played again, and nulling the player
                    // makes the next player() call build a fresh MediaPlayer; the listener must be
                    // non-null or this throws.
                    MediaPlayerUtil.nowPlaySongUrl = "";
                    if (mPlayer != null) {
                        mPlayer.release();
                    }
                    if (mPlayer != null) {
                        mPlayer = null;
                    }
                    listener.onFinish();
                }
            });
        } catch (IOException e) {
            // Clearing the URL on a failed data source lets the same URL be retried.
            MediaPlayerUtil.nowPlaySongUrl = "";
            Log.d(TAG, " 播放音乐异常"+e.getMessage());
            ToastUtil.shortShow(" 播放异常");
        }
    }

    /**
     * Safe to call when nothing is playing; any exception is logged, not rethrown, and the URL is
     * cleared first regardless.
     */
    public void stopPlay() {
        nowPlaySongUrl = "";
        try {
            if (mPlayer != null) {
                mPlayer.stop();
            }
            if (mPlayer != null) {
                mPlayer.release();
            }
            if (mPlayer != null) {
                mPlayer = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "stopPlay: "+e.toString());
        }

    }

    /**
     * Called only after a natural end of playback, not when stopPlay() ends it.
     */
    public interface OnPlayFinishListener {
        void onFinish();
    }
}
