package com.tanwan.gamesdk.net.http;

/**
 * Stand-in of the host's HTTP callback.
 */
public interface CommomCallBack {
    void onSucceed(String result, String url, TwHttpRequest request);

    void onFailure(int code, String message);
}
