package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

/**
 * Stand-in of the game-center platform's pay callback.
 */
public interface MzPayListener {
    void onPayResult(int code, Bundle info, String errorMsg);
}
