/*
 * Loads a CSJ native express ad under its own slot id. Errors and placement go through
 * CSJBannerUtil.showIn, exactly as on the banner path.
 */
package com.galtefen.basemoudle.adutil.csj;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.PositionId;

public class CSJNativeUtil {

    public static void showAD(FragmentActivity activity, ViewGroup container, OnADLoadListener listener) {
        TTAdManagerHolder.get().createAdNative(activity)
                .loadNativeExpressAd(new AdSlot.Builder().setCodeId(PositionId.NATIVE_CSJ).build(), CSJBannerUtil.showIn(container, listener));
    }
}
