package com.tanwan.game.sdk;

import android.content.Context;
import android.util.Log;

import com.tanwan.gamesdk.net.status.TwBaseInfo;

/**
 * Stand-in of the host game SDK that loads the channel adapter: it keeps the game's activity and
 * configuration, hands the game's lifecycle on to the adapter's callback and logs every result
 * the adapter reports under the tag TWSDK.
 */
public class TWSDK {
    public static final String TAG = "TWSDK";
    /** Configuration key of the game id, which also becomes TwBaseInfo.gAppId. */
    public static final String GAME_ID = "TW_GAME_ID";
    private static TWSDK instance;
    private Context context;
    private TWSDKParams params;
    private TWActivityCallbackAdapter callback;

    public static TWSDK getInstance() {
        if (instance == null) {
            instance = new TWSDK();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public TWSDKParams getSDKParams() {
        return params;
    }

    public void setSDKParams(TWSDKParams params) {
        this.params = params;
        TwBaseInfo.gAppId = params.getString(GAME_ID);
    }

    public void setActivityCallback(TWActivityCallbackAdapter callback) {
        this.callback = callback;
    }

    public void onResume() {
        if (callback != null) {
            callback.onResume();
        }
    }

    public void onPause() {
        if (callback != null) {
            callback.onPause();
        }
    }

    public void onDestroy() {
        if (callback != null) {
            callback.onDestroy();
        }
    }

    public void onLoginResult(String result, String message) {
        Log.i(TAG, "onLoginResult " + result + " " + message);
    }

    public void onResult(int code, String message) {
        Log.i(TAG, "onResult " + code + " " + message);
    }
}
