/*
 * Shows a banner ad in the given container through one of two ad paths, GDT or CSJ, picked by a
 * weighted random draw. If the first path reports an error, it falls back to the other path.
 * showAD clears both static flags and then calls one load method. Each load method sets its own
 * flag before requesting, so each path is tried at most once per showAD call. If both paths fail,
 * the chain stops.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.csj.CSJBannerUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTBannerUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;

public class BannerManager {

    /**
     * Static, so every caller shares these flags, and each showAD call resets them even while an
     * earlier request is still pending.
     */
    private static boolean gdtIsLoad;//是否加载过广告
    private static boolean csjIsLoad;//是否加载过广告

    public static void showAD(final Activity activity, final ViewGroup viewGroup) {
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        gdtIsLoad = false;
        csjIsLoad = false;
        //数值越大，占比越大
        int r1 = (Integer) SPUtil.get(PositionId.SP_GDT_BANNER, 1);
        int r2 = (Integer) SPUtil.get(PositionId.SP_CSJ_BANNER, 1);
        // Weights come from preferences and default to 1. With r1 = 3 and r2 = 1 the draw covers
        // 4, and any result up to 3 takes the GDT path.
        int radomResult = RandomUtil.getRandom(r1 + r2);//在两个值中获取随机
        if (radomResult <= r1) {
            //加载广点通
            loadGDT(activity, viewGroup);
        } else {
            //加载穿山甲
            loadCSJ(activity, viewGroup);
        }
    }

    private static void loadGDT(final Activity activity, final ViewGroup viewGroup) {
        if (!gdtIsLoad) {
            LOG.e(">>>>>>>>>>>>>>>>>>>>>>>  loadGDT ");
            gdtIsLoad = true;
            //加载广点通
            GDTBannerUtil.showBanner(activity, viewGroup, new OnADLoadListener() {
                @Override
                public void onError(String msg) {
                    LOG.e(">>>>>>>>>>>>>>>>>>>>>>>  loadGDT onError " + msg);
                    // Falls back to the CSJ path, which does nothing if that path was already
                    // tried.
                    loadCSJ(activity, viewGroup);
                }
            });
        }

    }

    private static void loadCSJ(final Activity activity, final ViewGroup viewGroup) {
        if (!csjIsLoad) {
            LOG.e(">>>>>>>>>>>>>>>>>>>>>>>  csjIsLoad ");
            csjIsLoad = true;
            CSJBannerUtil.showBanner(activity, viewGroup, new OnADLoadListener() {
                @Override
                public void onError(String msg) {
                    loadGDT(activity, viewGroup);
                }
            });
        }
    }
}
