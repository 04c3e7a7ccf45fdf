/*
 * Loads one GDT native express ad for the NATIVE position. On success, the first returned view
 * replaces the container's views. When no ad is served, the error code and message go to the
 * listener as text.
 */
package com.galtefen.basemoudle.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.PositionId;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class UtilAd {

    /**
     * 广点通原生模板广告，加载成功后放入容器
     */
    public static void showCustomAd(final ViewGroup container, Activity activity, final OnADLoadListener listener) {
        new NativeExpressAD(activity, PositionId.NATIVE, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                container.removeAllViews();
                container.addView(list.get(0));
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.onError("adLoad>>>>>onError>>>>>>" + adError.getErrorCode() + "：" + adError.getErrorMsg());
            }
        }).loadAD(1);
    }
}
