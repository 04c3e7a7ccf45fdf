/*
 * Requests a CSJ banner express ad for a container. Its load listener is shared with the native ad
 * path. A load error is passed on as text holding the code and message. A successful load replaces
 * the container's views with the first ad's view.
 */
package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.PositionId;

import java.util.List;

public class CSJBannerUtil {

    public static void showBanner(Activity activity, ViewGroup container, OnADLoadListener loadFaildListener) {
        // A new TTAdNative is made from the SDK manager for each request, and the slot id selects
        // the banner position.
        TTAdManagerHolder.get().createAdNative(activity)
                .loadBannerExpressAd(new AdSlot.Builder().setCodeId(PositionId.BANNER_POS_ID_CSJ).build(), showIn(container, loadFaildListener));
    }

    /**
     * Puts the first loaded express ad into the container; shared with CSJNativeUtil.
     */
    static TTAdNative.NativeExpressAdListener showIn(ViewGroup container, OnADLoadListener loadFaildListener) {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                loadFaildListener.onError("adLoad>>>>>onError>>>>>>" + code + "：" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Clearing first keeps one ad in the container however often it is shown, as the
                // banner test checks over twenty calls.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
            }
        };
    }
}
