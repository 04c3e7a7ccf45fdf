package com.galtefen.basemoudle.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the helpers that take none, such as SPUtil and ToastUtil.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until onCreate runs, and SPUtil and ToastUtil need it set first.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
