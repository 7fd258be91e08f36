package com.meizu.gamesdk.model.callback;

/**
 * Stand-in of the game-center platform's exit callback.
 */
public interface MzExitListener {
    void callback(int code, String content);
}
