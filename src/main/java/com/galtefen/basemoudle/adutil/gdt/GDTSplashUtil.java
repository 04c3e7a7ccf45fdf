/*
 * Fetches a splash ad into a container, hides the caller's skip TextView, and leaves the page when
 * the ad is dismissed. A dismissal with from == 1 finishes the activity. Otherwise next() uses the
 * static canJump flag, shared with onPause and onResume, so a dismissal while the activity is
 * paused only sets the flag and the jump happens in onResume. Failures go to the OnADLoadListener
 * and are logged, and the remaining callbacks are empty.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.LOG;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTSplashUtil {

    /**
     * Static and shared by every splash shown through this class; it starts false until the first
     * next() or onResume().
     */
    private static boolean canJump;

    /**
     * Replaced on each fetch; onADClicked reads it to log the click URL of the current ad.
     */
    private static SplashAD splashAD;

    private static String SKIP_TEXT = "点击跳过 %d";

    private static long fetchSplashADTime = 0;//开始拉取广告的时间

    private static int minSplashTimeWhenNoAD = 2000;

    public static void showAD(FragmentActivity activity, ViewGroup container, TextView skipContainer, Class<Activity> toActivity, int from,OnADLoadListener listener) {
        fetchSplashAD(activity, container, skipContainer, toActivity, from,listener);
    }

    /**
     * 拉取开屏广告并展示在容器中
     *
     * @param activity          展示广告的activity
     * @param container         展示广告的大容器
     * @param skipContainer     自定义的跳过按钮，此处隐藏
     * @param toActivity        广告结束后进入的页面
     * @param from              为1时广告结束直接关闭当前页面
     * @param loadFaildListener 广告加载失败监听器
     */
    public static void fetchSplashAD(Activity activity, ViewGroup container, TextView skipContainer, Class<Activity> toActivity, int from,OnADLoadListener loadFaildListener) {
        fetchSplashADTime = System.currentTimeMillis();
        skipContainer.setVisibility(View.GONE);
        splashAD = new SplashAD(activity, PositionId.SPLASH_POS_ID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // With from == 1 the activity finishes without going through next(), so canJump is
                // not touched.
                if(from==1){
                    activity.finish();
                }else {
                    next(activity, from, toActivity);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                loadFaildListener.onError("adLoad>>>>>onError>>>>>>"+adError.getErrorCode()+"："+adError.getErrorMsg());
                Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
                // getExt() can return null here, in which case an empty string is logged in place
                // of the URL.
                Log.i("AD_DEMO", "SplashADClicked clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long expireTimestamp) {

            }
        }, 0);
        // Loads and shows the ad in the container with one call; the listener above receives the
        // results.
        splashAD.fetchAndShowIn(container);
    }

    //未允许跳转时只标记为可跳转，下一次调用才真正进入目标页面
    private static void next(Activity activity, int from, Class<Activity> toActivity) {
        LOG.e(">>>>>>>>>>>>>>>>>>   sss gdt  from "+from);
        // Finishing with from == 1 returns before canJump is read or changed.
        if(from==1){
            activity.finish();
            return;
        }
        // Example: after a dismissal while resumed with canJump true, toActivity starts and this
        // activity finishes; with canJump false, the call only sets the flag.
        if (canJump) {
            activity.startActivity(new Intent(activity, toActivity));
            activity.finish();
        } else {
            canJump = true;
        }
    }


    /**
     * From here on, a dismissal only sets canJump, and the jump waits for onResume.
     */
    public static void onPause() {
        canJump = false;
    }

    /**
     * Performs a jump that was requested while paused, then sets canJump so that the next next()
     * call navigates directly.
     */
    public static void onResume(Activity activity, int from, Class<Activity> toActivity) {
        if (canJump) {
            next(activity, from, toActivity);
        }
        canJump = true;
    }
}
