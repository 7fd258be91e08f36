package com.tanwan.gamesdk.statistics.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in of the host's device helper: a device id made once and kept in SharedPreferences.
 */
public class Util {
    private static final String PREFS = "tw_device";
    private static final String KEY = "device_id";

    public static String getDeviceParams(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
