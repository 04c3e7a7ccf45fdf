package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.PlaceholderAd;

/**
 * Stand-in for the CSJ ad SDK (no registry here serves it): a loaded rewarded video.
 */
public class TTRewardVideoAd {

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onRewardVerify(boolean rewardVerify);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        PlaceholderAd.play(activity, PlaceholderAd.CSJ_COLOR, listener::onAdShow, () -> listener.onRewardVerify(true), listener::onAdClose);
    }
}
