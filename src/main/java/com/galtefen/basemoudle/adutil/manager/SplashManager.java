/*
 * Runs the splash ad step of a launch screen. It either shows a splash ad from the GDT or CSJ
 * path, or leaves the screen at once. Without the permission flag, the screen closes or moves on
 * to activityClass, depending on from. Otherwise the skip view is made visible, the static flags
 * are reset, and a weighted draw picks the first path. Unlike the other managers, an error after
 * both paths have been tried hands control to CSJSplashUtil.next. That way the launch flow still
 * moves on when no ad loads.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.csj.CSJSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;

public class SplashManager {

    private static boolean gdtIsLoad;//是否加载过广告
    private static boolean csjIsLoad;//是否加载过广告

    public static void showAD(final FragmentActivity activity, final ViewGroup mSplashContainer, final TextView skipView, final Class<Activity> activityClass, final int from) {
        // Stops before touching views or starting screens on an activity that is already
        // destroyed.
        if (activity.isDestroyed()) return;
        if (!BaseSplashActivity.isApplyQuanXian) {
            // A from value of 1 only closes this screen. Any other value first opens activityClass
            // and then closes this one.
            if (from == 1) {
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, activityClass));
                activity.finish();
            }
            return;
        }

        // Shown before any ad loads, in both the first attempt and the fallback.
        skipView.setVisibility(View.VISIBLE);
        gdtIsLoad = false;
        csjIsLoad = false;
        //数值越大，占比越大
        int r1 = (Integer) SPUtil.get(PositionId.SP_GDT_SPLASH, 1);
        int r2 = (Integer) SPUtil.get(PositionId.SP_CSJ_SPLASH, 1);
        int radomResult = RandomUtil.getRandom(r1 + r2);//在两个值中获取随机
        // With stored weights r1 = 2 and r2 = 2, the draw covers 4, and results up to 2 start with
        // the GDT path.
        if (radomResult <= r1) {
            //加载广点通
            loadGDT(activity, mSplashContainer, skipView, activityClass, from);
        } else {
            //加载穿山甲
            loadCSJ(activity, mSplashContainer, skipView, activityClass, from);
        }
    }

    private static void loadGDT(final FragmentActivity activity, final ViewGroup mSplashContainer, final TextView skipView, final Class<Activity> activityClass, final int from) {
        if (!gdtIsLoad) {
            gdtIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>   sss  " + "loadGDT " + " from " + from);
            //加载广点通
            GDTSplashUtil.showAD(activity, mSplashContainer, skipView, activityClass, from, new OnADLoadListener() {
                @Override
                public void onError(String msg) {
                    LOG.e(">>>>>>>>>>>>>>>>>>   sss  " + "loadGDT " + " onError" + " msg " + msg);
                    // Both flags are true only when CSJ has already been tried. Example: GDT runs
                    // first and fails while CSJ is untried, so the else branch loads CSJ. If that
                    // CSJ attempt then fails, both flags are true and next is called.
                    if (gdtIsLoad && csjIsLoad) {
                        CSJSplashUtil.next(activity, from, activityClass);
                    } else {
                        loadCSJ(activity, mSplashContainer, skipView, activityClass, from);
                    }
                }
            });
        }

    }

    private static void loadCSJ(final FragmentActivity activity, final ViewGroup mSplashContainer, final TextView skipView, final Class<Activity> activityClass, final int from) {
        if (!csjIsLoad) {
            csjIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>   sss  " + "loadCSJ " + " from " + from);
            CSJSplashUtil.showAD(activity, mSplashContainer, skipView, activityClass, from, new OnADLoadListener() {
                @Override
                public void onError(String msg) {
                    LOG.e(">>>>>>>>>>>>>>>>>>   sss  " + "loadCSJ " + " onError" + " msg " + msg);
                    // Same check as in loadGDT. It keeps the screen from hanging after both paths
                    // fail, whichever path was tried first.
                    if (gdtIsLoad && csjIsLoad) {
                        CSJSplashUtil.next(activity, from, activityClass);
                    } else {
                        loadGDT(activity, mSplashContainer, skipView, activityClass, from);
                    }
                }
            });
        }
    }
}
