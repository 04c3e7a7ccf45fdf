/*
 * Shows one banner ad at a time. Each call clears the container, destroys the previous
 * UnifiedBannerView held in the static bv, builds a new one for PositionId.BANNER_POS_ID, adds it
 * at full screen width and only then starts loading. Only a failed load (onNoAD) is reported,
 * through the OnADLoadListener, and the other banner callbacks are empty.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.PositionId;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GDTBannerUtil {
    private static UnifiedBannerView bv;

    public static void showBanner(Activity context, ViewGroup container, OnADLoadListener loadFaildListener) {
        // Loading starts only after getBanner has placed the view in the container.
        getBanner(context, container,loadFaildListener).loadAD();
    }

    private static UnifiedBannerView getBanner(Activity context, ViewGroup container, OnADLoadListener loadFaildListener) {
        container.removeAllViews();
        // Destroying the earlier view keeps a single live banner in the static field.
        if (bv != null) {
            bv.destroy();
        }
        bv = new UnifiedBannerView(context, PositionId.BANNER_POS_ID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                loadFaildListener.onError("adLoad>>>>>onError>>>>>>"+adError.getErrorCode()+"："+adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        container.addView(bv, getUnifiedBannerLayoutParams(context));
        return bv;
    }

    /**
     * 按屏幕宽度和6.4:1的宽高比计算banner尺寸
     */
    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity context) {
        Point screenSize = new Point();
        // Fills screenSize with the default display's width and height in pixels.
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Example: a 1080 px wide screen gives 1080 / 6.4 = 168.75, which rounds to a height of
        // 169 px.
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

}
