package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK (no registry here serves it).
 */
public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
