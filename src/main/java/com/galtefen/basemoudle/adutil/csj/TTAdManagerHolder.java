/*
 * Returns the CSJ SDK's ad manager, fetched anew on each call, for the CSJ loaders.
 */
package com.galtefen.basemoudle.adutil.csj;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告管理器
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
