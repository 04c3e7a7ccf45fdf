/*
 * Loads a splash ad through the TTAdNative SDK into a caller-supplied container, runs its own skip
 * countdown on a TextView, and leaves the splash page through next(). The methods share static
 * state: mTimer, the one countdown that each load replaces, and canJump, which next(), onPause()
 * and onResume() read and write so that a jump requested while the activity is paused waits until
 * onResume. The hosting activity has to forward its onPause and onResume to the matching static
 * methods here. Load errors go to the OnADLoadListener, while timeout, skip, time-over and the end
 * of the countdown all route through next().
 */
package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;

public class CSJSplashUtil {
    /**
     * 开屏广告加载超时时间
     */
    private static int AD_TIME_OUT = 5;

    /**
     * The %d is filled by the countdown's onTick with the whole seconds left.
     */
    private static String SKIP_TEXT = "点击跳过 %d";
    private static String TAG="CSJSplashUtil";

    /**
     * A single countdown shared by every load; it is cancelled before it is replaced and again in
     * next(), so only one timer can ever call next().
     */
    private static CountDownTimer mTimer;

    /**
     * Delegates to the private overload with a fixed ad slot id; a from of 1 makes next() finish
     * the activity instead of opening toActivity.
     */
    public static void showAD(FragmentActivity activity, ViewGroup mSplashContainer, TextView skipView, Class<Activity> toActivity, int from, OnADLoadListener loadFaildListener) {
        showAD(activity,"YOUR_CSJ_SPLASH_CODE_ID",mSplashContainer,skipView,toActivity, from,loadFaildListener);
    }

    /**
     *
     * @param activity
     * @param codeId 开屏广告广告位id
     */
    private static void showAD(Activity activity, String codeId,
                                      ViewGroup mSplashContainer, TextView skipView,
                                      Class<Activity> toActivity,
                                      int from, OnADLoadListener loadFaildListener) {
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Unlike onTimeout, this path clears the container but does not call next(), so
                // leaving the page is up to loadFaildListener.
                loadFaildListener.onError("adLoad>>>>>onError>>>>>>"+code+"："+message);
                Log.d(TAG, code + "  " + message);
                showToast(activity, message);
                mSplashContainer.removeAllViews();
            }

            @Override
            public void onTimeout() {
                showToast(activity, "开屏广告加载超时");
                mSplashContainer.removeAllViews();
                //进入主页面
                next(activity, from, toActivity);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The SDK view is added only when it exists and the activity is not finishing;
                // otherwise the page moves on at once, but the countdown below is still set up.
                if (view != null && mSplashContainer != null && !activity.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    mSplashContainer.removeAllViews();
                    next(activity, from, toActivity);
                }
                //是否容许sdk展示开屏广告默认加载倒计时
                ad.setNotAllowSdkCountdown();
                skipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        next(activity, from, toActivity);
                    }
                });
                // Cancels a countdown left over from an earlier load, so two timers never both
                // call next().
                if (mTimer != null) {
                    mTimer.cancel();
                }
                skipView.setVisibility(View.VISIBLE);
                // Counts 6000 ms in 1000 ms ticks; the cast truncates, so 5400 ms left shows 5 and
                // 1200 ms left shows 1, and onFinish then leaves the page.
                mTimer = new CountDownTimer(6000L, 1000L) {
                    public void onTick(long millisUntilFinished) {
                        //每隔一秒减一秒
                        skipView.setText(String.format(SKIP_TEXT, (int) (millisUntilFinished / 1000.0f)));
                    }

                    public void onFinish() {
                        // next() is posted with runOnUiThread so that starting and finishing
                        // activities happens on the UI thread.
                        activity.runOnUiThread(() -> next(activity, from, toActivity));
                    }
                };
                mTimer.start();

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        showToast(activity, "开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        showToast(activity, "开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        showToast(activity, "开屏广告跳过");
                        mSplashContainer.removeAllViews();
                        //进入主页面
                        next(activity, from, toActivity);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        showToast(activity, "开屏广告倒计时结束");
                        mSplashContainer.removeAllViews();
                        //进入主页面
                        next(activity, from, toActivity);
                    }
                });
                //下载类广告
                if(ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Held per listener instance, so only the first progress callback of this
                        // ad shows the downloading message.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast(activity,  "下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(activity, "下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(activity, "下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast(activity, "下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast(activity, "安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Starts false and is set to true by the first next() or onResume(); it is static, so it is
     * shared by every splash shown through this class.
     */
    private static boolean canJump;

    //未允许跳转时只标记为可跳转，下一次调用才真正进入目标页面
    public static void next(Activity activity, int from, Class<Activity> toActivity) {
        // The countdown stops here, so a skip does not leave the page a second time when it ends.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // With from == 1 the activity only finishes: toActivity is not started and canJump is left
        // as it is.
        if(from==1){
            activity.finish();
            return;
        }
        // Example: the countdown ends while the activity is resumed and canJump is true, so
        // toActivity is started; if canJump were still false, this call would only set it.
        if (canJump) {
            activity.startActivity(new Intent(activity, toActivity));
            activity.finish();
        } else {
            canJump = true;
        }
    }

    private static void showToast(Context context, String text) {
    }

    /**
     * After this, a next() call while paused only sets canJump, and the actual jump is left to
     * onResume.
     */
    public static void onPause() {
        canJump = false;
    }

    /**
     * Example: an ad click opens a landing page and pauses the activity; the countdown then ends
     * and next() sets canJump; on return this call sees true and navigates. Setting canJump
     * afterwards lets the next next() call navigate directly.
     */
    public static void onResume(Activity activity, int from, Class<Activity> toActivity) {
        if (canJump) {
            next(activity, from, toActivity);
        }
        canJump = true;
    }
}
