package com.tanwan.gamesdk.net.status;

/**
 * Stand-in of the host's shared state: the game id, set by TWSDK.setSDKParams.
 */
public class TwBaseInfo {
    public static String gAppId;
}
