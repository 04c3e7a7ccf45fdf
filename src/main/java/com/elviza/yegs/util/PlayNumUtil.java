/*
 * Gates audio, HuiBen and video playback behind a daily allowance stored through SPUtil. Each
 * check method first calls its getter, which resets that counter to 1 when the stored date string
 * differs from today. If the count is positive, the check calls play() and then decrements the
 * counter. Otherwise it shows a dialog whose confirm button runs a rewarded ad, and the reward
 * sets the counter to 999999 for the rest of the day. When BaseSplashActivity.isApplyQuanXian is
 * false, play() runs directly with no counting. The three check and getter pairs differ only in
 * keys and text.
 */
package com.elviza.yegs.util;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.manager.RwardManager;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.SPContanstans;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.ToastUtil;
import com.elviza.yegs.dialog.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 音视频播放次数检测
 */

public class PlayNumUtil implements SPContanstans {


    /**
     * Example: yesterday's stored count is 0 and the first call comes today. The getter sees a new
     * date and sets the count to 1, so play() runs and the count drops to 0. The next call today
     * shows the dialog.
     */
    public static void playAudioCheck(final FragmentActivity activity, final OnCheckPalyListener listener){
        if (BaseSplashActivity.isApplyQuanXian) {
            if (getAudioNum() > 0) {
                listener.play();
                if (BaseSplashActivity.isApplyQuanXian) {
                    // Runs after play(), reading the stored value with a default of 1; after a
                    // reward it counts down from 999999, which is still far above zero for any
                    // day's use.
                    SPUtil.put(AUDIO_NUM,(Integer)SPUtil.get(AUDIO_NUM,1) - 1);
                }
            }else {
                final CommonDialog dialog = new CommonDialog(activity);
                dialog.setPositive("确定");
                dialog.setNegtive("取消");
                dialog.setTitle("温馨提示").setMessage("您今日听宝宝故事的次数已用尽，请点击确定,观看完视频，今日即可无限次数听宝宝故事！")
                        .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The dialog is dismissed right after the ad is requested, without waiting
                        // for the reward; the reward only raises the counter and does not call
                        // play(), so the user must start playback again.
                        RwardManager.showAD(activity, new OnADRewardListener() {
                            @Override
                            public void onAdReward() {
                                ToastUtil.shortShow("今日可无限播放音频故事");
                                // 999999 lasts only until the date changes, when getAudioNum()
                                // resets the counter to 1.
                                SPUtil.put(AUDIO_NUM,999999);
                            }
                        });
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        }else {
            // With the flag off, no date or counter is read or written.
            listener.play();
        }
    }

    /**
     * Same flow as playAudioCheck, using the HUIBEN_NUM and HUIBEN_OLD_TIME keys.
     */
    public static void playHuiBenCheck(final FragmentActivity activity, final OnCheckPalyListener listener){
        if (BaseSplashActivity.isApplyQuanXian) {
            if (getHuiBenNum() > 0) {
                listener.play();
                if (BaseSplashActivity.isApplyQuanXian) {
                    SPUtil.put(HUIBEN_NUM,(Integer)SPUtil.get(HUIBEN_NUM,1) - 1);
                }
            }else {
                final CommonDialog dialog = new CommonDialog(activity);
                dialog.setPositive("确定");
                dialog.setNegtive("取消");
                dialog.setTitle("温馨提示").setMessage("您今日观看绘本故事的次数已用尽，请点击确定,观看完视频，今日即可无限次数观看绘本故事！")
                        .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        RwardManager.showAD(activity, new OnADRewardListener() {
                            @Override
                            public void onAdReward() {
                                ToastUtil.shortShow("今日可无限浏览绘本故事");
                                SPUtil.put(HUIBEN_NUM,999999);
                            }
                        });
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        }else {
            listener.play();
        }

    }

    /**
     * Same flow as playAudioCheck, using the VIDEO_NUM and VIDEO_OLD_TIME keys.
     */
    public static void playVideoCheck(final FragmentActivity activity, final OnCheckPalyListener listener){
        if (BaseSplashActivity.isApplyQuanXian) {
            if (getVideoNum() > 0) {
                listener.play();
                if (BaseSplashActivity.isApplyQuanXian) {
                    SPUtil.put(VIDEO_NUM,(Integer)SPUtil.get(VIDEO_NUM,1) - 1);
                }
            }else {
                final CommonDialog dialog = new CommonDialog(activity);
                dialog.setPositive("确定");
                dialog.setNegtive("取消");
                dialog.setTitle("温馨提示").setMessage("您今日观看视频的次数已用尽，请点击确定,观看完视频，今日即可无限次数观看视频！")
                        .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        RwardManager.showAD(activity, new OnADRewardListener() {
                            @Override
                            public void onAdReward() {
                                ToastUtil.shortShow("今日可无限观看视频故事");
                                SPUtil.put(VIDEO_NUM,999999);
                            }
                        });
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        }else {
            listener.play();
        }
    }

    /**
     * The date is formatted to day granularity in the device's default time zone, so the reset
     * happens at local midnight. On first run only the date is stored, and the count falls back to
     * the default of 1 if never written; the cast assumes AUDIO_NUM was stored as an Integer.
     */
    private static int getAudioNum(){
        String nowTime = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        String oldTime = (String)SPUtil.get(AUDIO_OLD_TIME,"");
        if (oldTime.equals("")) {
            SPUtil.put(AUDIO_OLD_TIME,nowTime);
        }else {
            if (!nowTime.equals(oldTime)) {
                SPUtil.put(AUDIO_OLD_TIME,nowTime);
                SPUtil.put(AUDIO_NUM,1);
            }
        }
        return (Integer)SPUtil.get(AUDIO_NUM,1);
    }

    /**
     * Same day check as getAudioNum() for the HuiBen counter.
     */
    private static int getHuiBenNum(){
        String nowTime = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        String oldTime = (String)SPUtil.get(HUIBEN_OLD_TIME,"");
        if (oldTime.equals("")) {
            SPUtil.put(HUIBEN_OLD_TIME,nowTime);
        }else {
            if (!nowTime.equals(oldTime)) {
                SPUtil.put(HUIBEN_OLD_TIME,nowTime);
                SPUtil.put(HUIBEN_NUM,1);
            }
        }
        return (Integer)SPUtil.get(HUIBEN_NUM,1);
    }

    /**
     * Same day check as getAudioNum() for the video counter.
     */
    private static int getVideoNum(){
        String nowTime = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        String oldTime = (String)SPUtil.get(VIDEO_OLD_TIME,"");
        if (oldTime.equals("")) {
            SPUtil.put(VIDEO_OLD_TIME,nowTime);
        }else {
            if (!nowTime.equals(oldTime)) {
                SPUtil.put(VIDEO_OLD_TIME,nowTime);
                SPUtil.put(VIDEO_NUM,1);
            }
        }
        return (Integer)SPUtil.get(VIDEO_NUM,1);
    }


    /**
     * Called synchronously from a check method when playback is allowed, never from the ad reward
     * path.
     */
    public interface OnCheckPalyListener{
        void play();
    }
}
