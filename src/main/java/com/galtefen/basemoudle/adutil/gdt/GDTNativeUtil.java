/*
 * Passes the activity, container and load listener unchanged to UtilAd.showCustomAd to show a
 * native ad.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.gdt.UtilAd;

public class GDTNativeUtil {

    public static void showAD(Activity activity, ViewGroup container, OnADLoadListener listener){
        UtilAd.showCustomAd(container, activity,listener);
    }
}
