/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.galtefen.basemoudle.util;

import android.widget.Toast;

import com.galtefen.basemoudle.base.BaseApplication;

public class ToastUtil {

    public static void shortShow(String text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
