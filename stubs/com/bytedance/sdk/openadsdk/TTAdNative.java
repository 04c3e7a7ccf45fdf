package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.PlaceholderAd;

/**
 * Stand-in for the CSJ ad SDK (no registry here serves it): no ad service runs. Each load answers
 * later on the main thread with a placeholder ad, or, while failLoads is set, with an error.
 */
public class TTAdNative {

    /** makes every load fail with ERROR_CODE, for the fallback and error paths */
    public static boolean failLoads;
    private static final int ERROR_CODE = 20001;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends CommonListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        answer(listener, () -> listener.onSplashAdLoad(new TTSplashAd(placeholder())));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answer(listener, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(placeholder()))));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(listener, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }

    private View placeholder() {
        return PlaceholderAd.view(context, PlaceholderAd.CSJ_COLOR);
    }

    private static void answer(CommonListener listener, Runnable onAd) {
        PlaceholderAd.answer(failLoads, () -> listener.onError(ERROR_CODE, "no ad (stand-in)"), onAd);
    }
}
