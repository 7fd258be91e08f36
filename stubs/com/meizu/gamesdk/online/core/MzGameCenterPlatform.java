package com.meizu.gamesdk.online.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

/**
 * Stand-in of the game-center platform's sign-in and billing service. It answers at once on the
 * caller's thread: login gives the account signed in here, exit the player's choice, and pay
 * answers unpaid unless a test sets payCode.
 */
public class MzGameCenterPlatform {
    public static final String TAG = "MzGameCenter";
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NOT_SIGNED_IN = 3;
    public static final int CODE_UNPAID = 1;
    /** The account signed in on the platform, or null when none is. */
    public static String signedInUid;
    public static String signedInSession;
    /** The player's answer to the exit dialog: 1 ends the game, any other code stays in it. */
    public static int exitCode = 2;
    /** The billing answer; only a test's own call sets it to anything but unpaid. */
    public static int payCode = CODE_UNPAID;

    public static void login(Context context, MzLoginListener listener) {
        if (signedInUid == null) {
            listener.onLoginResult(CODE_NOT_SIGNED_IN, null, "no account signed in");
        } else {
            listener.onLoginResult(CODE_SUCCESS, new MzAccountInfo(signedInUid, signedInSession), "");
        }
    }

    public static void logout(Context context, MzLoginListener listener) {
        signedInUid = null;
        signedInSession = null;
        listener.onLoginResult(CODE_SUCCESS, null, "");
    }

    public static void exitSDK(Context context, MzExitListener listener) {
        listener.callback(exitCode, exitCode == 1 ? "exit" : "stay");
    }

    public static void payOnline(Context context, Bundle info, MzPayListener listener) {
        Log.i(TAG, "payOnline " + info);
        listener.onPayResult(payCode, info, payCode == CODE_SUCCESS ? "" : payCode == 2 ? "cancelled" : "unpaid");
    }
}
