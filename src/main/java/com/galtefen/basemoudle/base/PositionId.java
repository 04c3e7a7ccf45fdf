/*
 * Gathers the constants the ad managers use. These are app ids and ad-slot ids for the GDT and CSJ
 * paths, plus the preference keys that hold each ad type's random weight. Each ad type has a
 * matched GDT/CSJ pair of keys, and the managers read both to split traffic.
 */
package com.galtefen.basemoudle.base;

public class PositionId {

    public static final String APPID_CSJ = "YOUR_CSJ_APP_ID";
    public static final String APPID = "YOUR_GDT_APP_ID";

    public static final String SPLASH_POS_ID_CSJ = "YOUR_CSJ_SPLASH_POS_ID";
    /**
     * 开屏aDID
     */
    public static final String SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID";

    public static final String BANNER_POS_ID_CSJ = "YOUR_CSJ_BANNER_POS_ID";

    public static final String BANNER_POS_ID = "YOUR_GDT_BANNER_POS_ID";


    public static final String NATIVE_CSJ = "YOUR_CSJ_NATIVE_POS_ID";

    /**
     * 各种Native广告
     */
    public static final String NATIVE = "YOUR_GDT_NATIVE_POS_ID";

    public static final String AD_REWARD_CSJ = "YOUR_CSJ_REWARD_POS_ID";
    /**
     * 激励视频
     */
    public static final String AD_REWARD = "YOUR_GDT_REWARD_POS_ID";


    /**
     * Each key is equal to its own name. The managers read it through SPUtil.get and fall back to
     * a weight of 1 when it is absent, which gives an even split by default.
     */
    public static final String SP_GDT_SPLASH = "SP_GDT_SPLASH";
    public static final String SP_CSJ_SPLASH = "SP_CSJ_SPLASH";

    public static final String SP_GDT_BANNER = "SP_GDT_BANNER";
    public static final String SP_CSJ_BANNER = "SP_CSJ_BANNER";

    public static final String SP_GDT_NATIVE = "SP_GDT_NATIVE";
    public static final String SP_CSJ_NATIVE = "SP_CSJ_NATIVE";

    public static final String SP_GDT_REWARD = "SP_GDT_REWARD";
    public static final String SP_CSJ_REWARD = "SP_CSJ_REWARD";
}
