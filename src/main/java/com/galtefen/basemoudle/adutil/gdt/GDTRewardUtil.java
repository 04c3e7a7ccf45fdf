/*
 * Loads a rewarded video and plays it as soon as it loads. showAD creates a new RewardVideoAD,
 * resets the static flags and calls loadAD. When the SDK calls onADLoad, onADLoads checks that the
 * ad has not been shown and is not about to expire before calling showAD on it. onADShow reports
 * success to the load listener and errors go to its onError, while the reward listener fires on
 * close only if onReward came for that ad. Because the ad object is static, each new showAD call
 * replaces the previous ad.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GDTRewardUtil {
    private static RewardVideoAD rewardVideoAD;
    /**
     * Set true in onADLoads and reset on each new request.
     */
    private static boolean adLoaded;//广告加载成功回调
    private static boolean videoCached;

    public static void showAD(Activity activity, OnADRewardListener listener, OnADLoadListener loadListener) {
        rewardVideoAD = new RewardVideoAD(activity, "YOUR_GDT_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
            // Belongs to one listener instance, so every new ad starts unrewarded.
            private boolean rewarded;//激励已验证

            @Override
            public void onADLoad() {
                //广告加载成功后，可获取广告信息
                onADLoads(activity);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                loadListener.onSuccess();
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                // The reward is given on close, only once onReward has verified it.
                if (rewarded) {
                    listener.onAdReward();
                }
            }

            @Override
            public void onError(AdError adError) {
                loadListener.onError("adLoad>>>>>onError>>>>>>"+adError.getErrorCode()+"："+adError.getErrorMsg());
            }
        }, true);
        // The flags are reset before loadAD, so that a load callback can only set them for the new
        // ad.
        adLoaded = false;
        videoCached = false;
        //加载广告，加载成功后在onADLoad中展示
        rewardVideoAD.loadAD();
    }

    /**
     * 广告加载完成后检查状态：未展示过且未过期时展示，否则给出提示
     */
    private static void onADLoads(Activity activity) {
        adLoaded = true;
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                // Example: with an expiry timestamp T, the ad is shown only while
                // elapsedRealtime() is below T - 1000, so an ad within its last second counts as
                // expired and is not shown.
                long delta = 1000;//给过期时间预留的余量
                boolean isVideoValid = SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta);
                if (isVideoValid) {//广告在有效期内
                    rewardVideoAD.showAD();
                } else {//广告已过期
                    Toast.makeText(activity,"激励视频广告已过期，请再次请求广告后进行广告展示！",Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity,"此条广告已经展示过，请再次请求广告后进行广告展示！",Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity,"成功加载广告后再进行广告展示！",Toast.LENGTH_LONG).show();
        }
    }

}
