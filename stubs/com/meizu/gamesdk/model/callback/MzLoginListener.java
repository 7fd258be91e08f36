package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

/**
 * Stand-in of the game-center platform's login and logout callback.
 */
public interface MzLoginListener {
    void onLoginResult(int code, MzAccountInfo info, String error);
}
