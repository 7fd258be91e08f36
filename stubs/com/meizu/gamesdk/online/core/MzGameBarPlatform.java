package com.meizu.gamesdk.online.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in of the game-center platform's floating game bar: it logs each lifecycle step it is
 * told of under the tag MzGameBar.
 */
public class MzGameBarPlatform {
    public static final String TAG = "MzGameBar";
    private final int position;

    public MzGameBarPlatform(Context context, int position) {
        this.position = position;
    }

    public void onActivityCreate() {
        Log.i(TAG, "create at position " + position);
    }

    public void onActivityResume() {
        Log.i(TAG, "resume");
    }

    public void onActivityPause() {
        Log.i(TAG, "pause");
    }

    public void onActivityDestroy() {
        Log.i(TAG, "destroy");
    }
}
