/*
 * Callback the ad managers invoke when a rewarded video earns its reward.
 */
package com.galtefen.basemoudle.adutil.manager.listener;

public interface OnADRewardListener {

    /**
     * 激励视频观看结束，发放奖励
     */
    void onAdReward();
}
