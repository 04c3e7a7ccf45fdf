package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

import standin.PlaceholderAd;

/**
 * Stand-in for the GDT ad SDK (no registry here serves it): a rewarded video that loads, shows a
 * placeholder and gives the reward when it plays to its end.
 */
public class RewardVideoAD {

    /** how long a loaded video may wait to be shown */
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Context context;
    private final RewardVideoADListener listener;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.answer(AdError.failLoads, () -> listener.onError(new AdError()), () -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /**
     * @return in SystemClock.elapsedRealtime() time
     */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        PlaceholderAd.play((Activity) context, PlaceholderAd.GDT_COLOR, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            listener.onVideoComplete();
            listener.onReward(Collections.emptyMap());
        }, listener::onADClose);
    }
}
