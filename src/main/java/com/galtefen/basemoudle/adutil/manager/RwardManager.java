/*
 * Plays a rewarded video through the GDT or CSJ path, chosen by a stored weighted draw. A loading
 * dialog is shown while the request runs. The caller's reward listener goes unchanged to whichever
 * path runs. The load listener only dismisses the dialog on success or error, and on error it
 * tries the other path once. The static flags and the dialog are shared state, replaced on each
 * showAD call.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.csj.CSJRewardUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTRewardUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;

import me.leefeng.promptlibrary.PromptDialog;

public class RwardManager {

    private static boolean gdtIsLoad;//是否加载过广告
    private static boolean csjIsLoad;//是否加载过广告
    /**
     * Holds only the dialog from the latest showAD call, which both callbacks dismiss.
     */
    private static PromptDialog promptDialog;

    public static void showAD(final Activity activity, final OnADRewardListener onADRewardListener) {
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        gdtIsLoad = false;
        csjIsLoad = false;
        //数值越大，占比越大
        int r1 = (Integer) SPUtil.get(PositionId.SP_GDT_REWARD, 1);
        int r2 = (Integer) SPUtil.get(PositionId.SP_CSJ_REWARD, 1);
        int radomResult = RandomUtil.getRandom(r1 + r2);//在两个值中获取随机
        // Created before the draw, so the dialog shows for whichever path runs first.
        promptDialog = new PromptDialog(activity);
        promptDialog.showLoading("正在拉取激励视频...");
        if (radomResult <= r1) {
            //加载广点通
            loadGDT(activity, onADRewardListener);
        } else {
            //加载穿山甲
            loadCSJ(activity, onADRewardListener);
        }
    }


    private static void loadGDT(final Activity activity, final OnADRewardListener onADRewardListener) {
        if (!gdtIsLoad) {
            gdtIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>>>> 广点通 ");
            //加载广点通
            GDTRewardUtil.showAD(activity, onADRewardListener, new OnADLoadListener() {
                @Override
                public void onSuccess() {
                    promptDialog.dismiss();
                }

                @Override
                public void onError(String msg) {
                    // Dismissed before the fallback starts, so the second attempt runs with no
                    // loading dialog on screen.
                    promptDialog.dismiss();
                    LOG.e(">>>>>>>>>>>>>>>>>>>>> 广点通" + "onError " + msg);
                    loadCSJ(activity, onADRewardListener);
                }
            });
        }

    }

    private static void loadCSJ(final Activity activity, final OnADRewardListener onADRewardListener) {
        if (!csjIsLoad) {
            LOG.e(">>>>>>>>>>>>>>>>>>>>> 穿山甲 ");
            csjIsLoad = true;
            CSJRewardUtil.showAD(activity, onADRewardListener, new OnADLoadListener() {
                @Override
                public void onSuccess() {
                    promptDialog.dismiss();
                }

                @Override
                public void onError(String msg) {
                    promptDialog.dismiss();
                    LOG.e(">>>>>>>>>>>>>>>>>>>>> 穿山甲" + "onError " + msg);
                    loadGDT(activity, onADRewardListener);
                }
            });
        }
    }

}
