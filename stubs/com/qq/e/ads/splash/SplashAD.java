package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

import standin.PlaceholderAd;

/**
 * Stand-in for the GDT ad SDK (no registry here serves it): a splash ad that shows a placeholder
 * and is dismissed when its time is up.
 */
public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        PlaceholderAd.answer(AdError.failLoads, () -> listener.onNoAD(new AdError()), () -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + PlaceholderAd.SHOW_MILLIS);
            container.removeAllViews();
            container.addView(PlaceholderAd.view(container.getContext(), PlaceholderAd.GDT_COLOR));
            listener.onADPresent();
            listener.onADExposure();
            PlaceholderAd.later(listener::onADDismissed, PlaceholderAd.SHOW_MILLIS);
        });
    }

    /**
     * @return the ad's extra information; the placeholder has none
     */
    public Map<String, String> getExt() {
        return Collections.emptyMap();
    }
}
