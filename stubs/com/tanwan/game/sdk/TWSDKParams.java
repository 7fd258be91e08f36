package com.tanwan.game.sdk;

import java.util.Map;

/**
 * Stand-in of the host's game configuration: the host fills the map, the adapter reads it.
 */
public class TWSDKParams {
    private final Map<String, String> configs;

    public TWSDKParams(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getString(String key) {
        return configs.get(key);
    }
}
