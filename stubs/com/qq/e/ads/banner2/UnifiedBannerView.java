package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.PlaceholderAd;

/**
 * Stand-in for the GDT ad SDK (no registry here serves it): a banner that loads a placeholder ad.
 */
public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.answer(AdError.failLoads, () -> listener.onNoAD(new AdError()), () -> {
            addView(PlaceholderAd.view(getContext(), PlaceholderAd.GDT_COLOR));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
