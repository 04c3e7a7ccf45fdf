/*
 * Holds string keys, each equal to its own constant name, for stored timestamps, counters and
 * flags.
 */
package com.galtefen.basemoudle.base;

public interface SPContanstans {

    //记录上次暂停的时间
    String SP_ONPAUSETIME = "SP_ONPAUSETIME";

    String SP_DIALOG_UPLOAD = "SP_DIALOG_UPLOAD";

    String AUDIO_NUM = "AUDIO_NUM";
    String AUDIO_OLD_TIME = "AUDIO_OLD_TIME";

    String VIDEO_NUM = "VIDEO_NUM";
    String VIDEO_OLD_TIME = "VIDEO_OLD_TIME";
    String HUIBEN_NUM = "HUIBEN_NUM";
    String HUIBEN_OLD_TIME = "HUIBEN_OLD_TIME";
    String SP_NO_PERMISSION = "SP_NO_PERMISSION";
}
