package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlaceholderAd;

/**
 * Stand-in for the GDT ad SDK (no registry here serves it): one native express ad.
 */
public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
        addView(PlaceholderAd.view(context, PlaceholderAd.GDT_COLOR));
    }
}
