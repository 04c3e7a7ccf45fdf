/*
 * Fills a ViewGroup with a native ad from a weighted pick between the GDT and CSJ paths, with one
 * fallback to the other path on error. Shared static flags, reset by showAD, keep the two error
 * callbacks from calling each other in an endless loop. The call does nothing until
 * BaseSplashActivity.isApplyQuanXian is set.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.csj.CSJNativeUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTNativeUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;

public class NativeManager {

    private static boolean gdtIsLoad;//是否加载过广告
    private static boolean csjIsLoad;//是否加载过广告

    public static void showAD(final FragmentActivity activity, final ViewGroup viewGroup) {
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        gdtIsLoad = false;
        csjIsLoad = false;
        //数值越大，占比越大
        int r1 = (Integer) SPUtil.get(PositionId.SP_GDT_NATIVE, 1);
        int r2 = (Integer) SPUtil.get(PositionId.SP_CSJ_NATIVE, 1);
        // With both weights left at the default of 1, the draw covers 2, and a result of 1 or less
        // takes the GDT path.
        int radomResult = RandomUtil.getRandom(r1 + r2);//在两个值中获取随机
        if (radomResult <= r1) {
            //加载广点通
            loadGDT(activity, viewGroup);
        } else {
            //加载穿山甲
            loadCSJ(activity, viewGroup);
        }
    }

    private static void loadGDT(final FragmentActivity activity, final ViewGroup viewGroup) {
        if (!gdtIsLoad) {
            // Set before the request so that a CSJ error arriving later cannot start this path
            // again.
            gdtIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>>>>>> 广点通  ");
            //加载广点通
            GDTNativeUtil.showAD(activity, viewGroup, new OnADLoadListener() {
                @Override
                public void onError(String msg) {
                    loadCSJ(activity, viewGroup);
                }
            });
        }

    }

    private static void loadCSJ(final FragmentActivity activity, final ViewGroup viewGroup) {
        if (!csjIsLoad) {
            csjIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>>>>>> 穿山甲  ");
            CSJNativeUtil.showAD(activity, viewGroup, new OnADLoadListener() {
                @Override
                public void onError(String msg) {
                    loadGDT(activity, viewGroup);
                }
            });
        }
    }
}
