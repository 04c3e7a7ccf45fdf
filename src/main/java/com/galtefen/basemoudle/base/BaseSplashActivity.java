/*
 * Before any splash ad, READ_PHONE_STATE is checked or requested. Either way, the answer is stored
 * inverted in SPUtil and isApplyQuanXian is raised. SplashManager then gets the container, the
 * skip view, the next page and the from extra. Pause and resume are passed to both the CSJ and GDT
 * splash helpers, along with the next page and from.
 */
package com.galtefen.basemoudle.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.R;
import com.galtefen.basemoudle.adutil.csj.CSJSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;
import com.galtefen.basemoudle.adutil.manager.SplashManager;
import com.galtefen.basemoudle.util.SPUtil;

/**
 * Splash screen: asks for the ad SDKs' permission, then shows the splash ad through SplashManager.
 * The subclass names the page to open when the ad is over.
 */
public abstract class BaseSplashActivity extends FragmentActivity {

    /**
     * 是否已申请过权限；为false时不展示任何广告
     */
    public static boolean isApplyQuanXian;

    private static final int REQUEST_PERMISSION = 1;

    private ViewGroup container;
    private TextView skipView;
    /**
     * 为1时广告结束直接关闭当前页面
     */
    private int from;

    /**
     * 广告结束后进入的页面
     */
    protected abstract Class<? extends Activity> getNextActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        container = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        // A launch without the extra reads 0.
        from = getIntent().getIntExtra("from", 0);
        // When the permission is already granted, no dialog appears and the ad starts straight
        // from onCreate.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(true);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This class requests only REQUEST_PERMISSION, so the code is not checked. An empty
        // result, as when the request is interrupted, counts as denied.
        onPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    private void onPermissionResult(boolean granted) {
        // Stored inverted: denied writes true, granted writes false.
        SPUtil.put(SPContanstans.SP_NO_PERMISSION, !granted);
        // Set on both outcomes, so ad code gated by this flag runs after any answer. Being static,
        // it stays set for the rest of the process.
        isApplyQuanXian = true;
        SplashManager.showAD(this, container, skipView, toActivity(), from);
    }

    @SuppressWarnings("unchecked")
    private Class<Activity> toActivity() {
        // Changes only the static type. Generics are erased, so nothing is checked at runtime.
        return (Class<Activity>) getNextActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The permission screen also pauses and resumes this activity, so these calls run around
        // the request as well as around the ad.
        CSJSplashUtil.onPause();
        GDTSplashUtil.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CSJSplashUtil.onResume(this, from, toActivity());
        GDTSplashUtil.onResume(this, from, toActivity());
    }
}
