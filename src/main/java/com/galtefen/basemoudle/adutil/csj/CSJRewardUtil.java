/*
 * Loads a CSJ rewarded video and shows it as soon as it arrives. A load error goes to
 * loadListener, and the ad's first display counts as loading success. The reward listener fires at
 * close only if the SDK verified the reward first.
 */
package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.base.PositionId;

public class CSJRewardUtil {

    /**
     * As GDTRewardUtil: the video is shown once loaded, success is reported when it shows and the
     * reward is given when it closes, once it was verified.
     */
    public static void showAD(Activity activity, OnADRewardListener listener, OnADLoadListener loadListener) {
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(new AdSlot.Builder().setCodeId(PositionId.AD_REWARD_CSJ).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                loadListener.onError("adLoad>>>>>onError>>>>>>" + code + "：" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Kept per loaded ad, so each video starts unverified, and the last
                    // onRewardVerify value before close decides. Example: verify(true) then close
                    // gives one onAdReward; a close with no verify, or after verify(false), gives
                    // none.
                    private boolean rewardVerify;

                    @Override
                    public void onAdShow() {
                        loadListener.onSuccess();
                    }

                    @Override
                    public void onAdClose() {
                        if (rewardVerify) {
                            listener.onAdReward();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        this.rewardVerify = rewardVerify;
                    }
                });
                // The interaction listener is set before show, so the show and verify events reach
                // it.
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
