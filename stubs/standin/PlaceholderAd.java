package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in, shared by the CSJ and GDT ad SDK stand-ins in stubs/: no ad service runs here. An
 * answer comes later on the main thread, as a network's would; an ad is a solid-colour view with
 * the word 广告, in the colour of the network that served it.
 */
public final class PlaceholderAd {

    public static final int CSJ_COLOR = 0xFFE65100;
    public static final int GDT_COLOR = 0xFF1565C0;
    /** how long a splash ad or a rewarded video stays on screen */
    public static final long SHOW_MILLIS = 5000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void later(Runnable answer, long delayMillis) {
        MAIN.postDelayed(answer, delayMillis);
    }

    /**
     * Answers a load: with the ad, or with the error when the network's switch to fail is set.
     */
    public static void answer(boolean fail, Runnable onError, Runnable onAd) {
        later(fail ? onError : onAd, 0);
    }

    public static View view(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight(100);
        return view;
    }

    /**
     * Plays the placeholder video full screen for SHOW_MILLIS, then runs onEnd and closes it. The
     * user may close it before its end with back; then only onClose runs.
     */
    public static void play(Activity activity, int color, Runnable onShow, Runnable onEnd, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, color));
        dialog.setOnCancelListener(d -> onClose.run());
        dialog.show();
        onShow.run();
        later(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
                onEnd.run();
                onClose.run();
            }
        }, SHOW_MILLIS);
    }
}
