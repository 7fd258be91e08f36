/*
 * Drives the Tsdk adapter once through init, lifecycle, login, pay, logout and exit, with
 * Robolectric log output printed to standard out. The order of setup matters: the sign server's
 * base URL goes into the system property, and the host's context and configuration are set before
 * Tsdk.getParams reads them. The platform's static signed-in account is also set before login.
 */
package com.a.b.c.a;

import android.app.Activity;

import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.tanwan.game.sdk.TWPayParams;
import com.tanwan.game.sdk.TWSDK;
import com.tanwan.game.sdk.TWSDKParams;
import com.tanwan.gamesdk.base.CommonFunctionUtils;
import com.tanwan.gamesdk.net.http.TwHttpRequest;
import com.tanwan.server.SignServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The start: does the host game SDK's part and drives the channel adapter through every job.
 * Run it with: mvn -q test -Dtest=TsdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class TsdkExample {

    @Test
    public void run() throws Exception {
        // Robolectric keeps Log calls in ShadowLog; pointing its stream at System.out makes every
        // tagged log line of the run visible.
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Started with the same key as Flyme_AppKey below.
        SignServer signServer = SignServer.start("example-app-key");
        System.setProperty(TwHttpRequest.BASE_PROPERTY, signServer.baseUrl());

        Map<String, String> config = new HashMap<>();
        config.put("Flyme_AppID", "3200001");
        config.put("Flyme_AppKey", "example-app-key");
        config.put(TWSDK.GAME_ID, "1001");
        config.put(CommonFunctionUtils.AGENT_ID, "77");
        config.put(CommonFunctionUtils.SITE_ID, "5");
        TWSDK host = TWSDK.getInstance();
        host.setContext(game);
        // setSDKParams also copies the GAME_ID value "1001" into TwBaseInfo.gAppId.
        host.setSDKParams(new TWSDKParams(config));
        // MzGameCenterPlatform.login answers success only while signedInUid is non-null, so this
        // makes the login below hand account "90001" to the host.
        MzGameCenterPlatform.signedInUid = "90001";
        MzGameCenterPlatform.signedInSession = "example-session";

        Tsdk sdk = Tsdk.getInstance();
        sdk.getParams(host.getSDKParams());
        sdk.init();
        // TWSDK passes these on only to a callback set through setActivityCallback, so they come
        // after init.
        host.onResume();
        host.onPause();
        sdk.login();

        TWPayParams order = new TWPayParams();
        order.setPayInfo("60 gems");
        order.setOrderID("order-1");
        order.setProductId("gems60");
        order.setProductDesc("60 gems for the shop");
        order.setProductName("60 gems");
        order.setBuyNum(1);
        order.setPrice(6);
        // payCode is left at CODE_UNPAID, so the platform answers this pay as unpaid.
        sdk.pay(order);

        sdk.logout();
        sdk.exit();
        host.onDestroy();
        signServer.stop();
    }
}
