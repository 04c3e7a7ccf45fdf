package com.bytedance.sdk.openadsdk;

import android.view.View;

import standin.PlaceholderAd;

/**
 * Stand-in for the CSJ ad SDK (no registry here serves it): a loaded splash ad. It shows no
 * countdown of its own, so its end comes from the app's countdown or skip button.
 */
public class TTSplashAd {

    /** a landing-page ad: the placeholder downloads no app */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setNotAllowSdkCountdown() {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        PlaceholderAd.later(() -> listener.onAdShow(view, INTERACTION_TYPE_BROWSER), 0);
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
