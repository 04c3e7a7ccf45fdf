/*
 * Both methods reach the preferences through the context BaseApplication stores, so the
 * application must already have been created. get and put test the type in the same order (String,
 * Integer, Boolean, Float) and fall through to Long.
 */
package com.galtefen.basemoudle.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtefen.basemoudle.base.BaseApplication;

/**
 * One SharedPreferences file. A value is stored by its type and read back typed like the default.
 */
public class SPUtil {

    private static SharedPreferences getSP() {
        return BaseApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * @param defaultValue String, Integer, Boolean, Float or Long
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSP();
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Every other default, null included, lands here, where a non-Long value makes the cast or
        // its unboxing throw. A key stored under another type also throws ClassCastException; for
        // example, put(k, 0) followed by get(k, false).
        return sp.getLong(key, (Long) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSP().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putLong(key, (Long) value);
        }
        // apply updates memory at once and writes the file in the background, so a get right after
        // sees the new value.
        editor.apply();
    }
}
