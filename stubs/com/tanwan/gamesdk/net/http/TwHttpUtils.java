package com.tanwan.gamesdk.net.http;

/**
 * Stand-in of the host's HTTP client: each post() starts a new form request.
 */
public class TwHttpUtils {
    private static final TwHttpUtils INSTANCE = new TwHttpUtils();

    public static TwHttpUtils getInstance() {
        return INSTANCE;
    }

    public TwHttpRequest post() {
        return new TwHttpRequest();
    }
}
