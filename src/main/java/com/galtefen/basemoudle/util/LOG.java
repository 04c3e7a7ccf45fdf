/*
 * Writes error-level log lines under one fixed tag.
 */
package com.galtefen.basemoudle.util;

import android.util.Log;

public class LOG {

    private static final String TAG = "basemoudle";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
