package com.a.b.c.a;

import com.tanwan.game.sdk.TWSDK;

/**
 * Base of the channel adapter. Each method hands one result to the host game SDK through
 * TWSDK.onResult, with the code below that names it.
 */
public abstract class ChannelAdapter {
    static final int CODE_INIT_SUCCESS = 1;
    static final int CODE_LOGIN_SUCCESS = 2;
    static final int CODE_LOGOUT_SUCCESS = 3;
    static final int CODE_PAY_SUCCESS = 4;
    static final int CODE_PAY_CANCEL = 5;
    static final int CODE_PAY_FAIL = 6;

    protected void initSucc() {
        TWSDK.getInstance().onResult(CODE_INIT_SUCCESS, "init success");
    }

    protected void loginSucc() {
        TWSDK.getInstance().onResult(CODE_LOGIN_SUCCESS, "login success");
    }

    protected void logoutSucc() {
        TWSDK.getInstance().onResult(CODE_LOGOUT_SUCCESS, "logout success");
    }

    protected void paySucc() {
        TWSDK.getInstance().onResult(CODE_PAY_SUCCESS, "pay success");
    }

    protected void payCancel() {
        TWSDK.getInstance().onResult(CODE_PAY_CANCEL, "pay cancel");
    }

    protected void payFail() {
        TWSDK.getInstance().onResult(CODE_PAY_FAIL, "pay fail");
    }
}
