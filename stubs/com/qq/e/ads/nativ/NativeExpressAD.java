package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.PlaceholderAd;

/**
 * Stand-in for the GDT ad SDK (no registry here serves it): loads native express placeholder ads.
 */
public class NativeExpressAD {

    private final Context context;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError adError);
    }

    /**
     * posId is ignored in this stub; the real SDK loads ads for that placement id.
     */
    public NativeExpressAD(Context context, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD(int count) {
        PlaceholderAd.answer(AdError.failLoads, () -> listener.onNoAD(new AdError()), () -> {
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeExpressADView(context));
            }
            listener.onADLoaded(ads);
        });
    }
}
