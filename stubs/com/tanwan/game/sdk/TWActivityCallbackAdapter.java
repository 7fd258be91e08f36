package com.tanwan.game.sdk;

import android.os.Bundle;

/**
 * Stand-in of the host's activity callback: the adapter overrides each step and calls super.
 */
public class TWActivityCallbackAdapter {
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
