/*
 * Holds two app-id string constants for external services.
 */
package com.galtefen.basemoudle.base;

public interface Common {


    String BMOB_APPID = "YOUR_BMOB_APP_ID";
    String UMENG_APPID = "YOUR_UMENG_APP_ID";//友盟统计的id


}
