package com.tanwan.gamesdk.base;

import android.content.Context;

import com.tanwan.game.sdk.TWSDK;

/**
 * Stand-in of the host's helpers: the agent and site ids come from the host's configuration.
 */
public class CommonFunctionUtils {
    public static final String AGENT_ID = "TW_AGENT_ID";
    public static final String SITE_ID = "TW_SITE_ID";

    public static String getAgentId(Context context) {
        return TWSDK.getInstance().getSDKParams().getString(AGENT_ID);
    }

    public static String getSiteId(Context context) {
        return TWSDK.getInstance().getSDKParams().getString(SITE_ID);
    }
}
