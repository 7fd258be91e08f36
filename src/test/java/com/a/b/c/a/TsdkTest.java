/*
 * Tests Tsdk against the host and platform classes by reading what they log. Each test starts from
 * a fresh sign server keyed "key-1", a signed-out platform and CODE_UNPAID, because
 * MzGameCenterPlatform keeps these in static fields. The tests then compare the host's "onResult"
 * and "onLoginResult" lines, the game bar's lifecycle lines and the fields the sign server
 * received.
 */
package com.a.b.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.tanwan.game.sdk.TWPayParams;
import com.tanwan.game.sdk.TWSDK;
import com.tanwan.game.sdk.TWSDKParams;
import com.tanwan.gamesdk.base.CommonFunctionUtils;
import com.tanwan.gamesdk.net.http.TwHttpRequest;
import com.tanwan.gamesdk.statistics.util.Util;
import com.tanwan.server.SignServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TsdkTest {
    private Activity game;
    private SignServer signServer;
    private Tsdk sdk;

    @Before
    public void setUp() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        signServer = SignServer.start("key-1");
        System.setProperty(TwHttpRequest.BASE_PROPERTY, signServer.baseUrl());
        Map<String, String> config = new HashMap<>();
        config.put("Flyme_AppID", "app-1");
        config.put("Flyme_AppKey", "key-1");
        config.put(TWSDK.GAME_ID, "g-1");
        config.put(CommonFunctionUtils.AGENT_ID, "a-1");
        config.put(CommonFunctionUtils.SITE_ID, "s-1");
        TWSDK.getInstance().setContext(game);
        TWSDK.getInstance().setSDKParams(new TWSDKParams(config));
        // Static platform state survives from earlier tests, so it is reset here.
        MzGameCenterPlatform.signedInUid = null;
        MzGameCenterPlatform.payCode = MzGameCenterPlatform.CODE_UNPAID;
        sdk = Tsdk.getInstance();
        sdk.getParams(TWSDK.getInstance().getSDKParams());
    }

    @After
    public void tearDown() {
        signServer.stop();
        // Cleared so that no later test class picks up a server URL that is already stopped.
        System.clearProperty(TwHttpRequest.BASE_PROPERTY);
    }

    /**
     * Returns only the message text of each line logged under tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static TWPayParams order(String orderId) {
        TWPayParams order = new TWPayParams();
        order.setOrderID(orderId);
        order.setProductId("p-1");
        order.setProductDesc("desc");
        order.setProductName("name");
        // With 3 items at 12, the pay test expects product_per_price and total_price both to be
        // "12", not 3 × 12 = 36.
        order.setBuyNum(3);
        order.setPrice(12);
        return order;
    }

    private void signIn(String uid) {
        MzGameCenterPlatform.signedInUid = uid;
        MzGameCenterPlatform.signedInSession = "session-" + uid;
        sdk.login();
        // Clears the login's log lines, so that a test only sees what follows the sign-in.
        ShadowLog.clear();
    }

    @Test
    public void initReportsResultAndForwardsLifecycleToGameBar() {
        sdk.init();
        TWSDK.getInstance().onResume();
        TWSDK.getInstance().onPause();
        TWSDK.getInstance().onDestroy();

        assertEquals(List.of("onResult " + ChannelAdapter.CODE_INIT_SUCCESS + " init success"), logs(TWSDK.TAG));
        // The game bar is created at position 4 during init, before any lifecycle step is
        // forwarded.
        assertEquals(List.of("create at position 4", "resume", "pause", "destroy"), logs(MzGameBarPlatform.TAG));
    }

    @Test
    public void loginHandsAccountToHostOnlyWhenSignedIn() throws Exception {
        // signedInUid is null from setUp, so the platform answers CODE_NOT_SIGNED_IN and the host
        // must get no line at all.
        sdk.login();
        assertTrue(logs(TWSDK.TAG).isEmpty());

        MzGameCenterPlatform.signedInUid = "u-7";
        MzGameCenterPlatform.signedInSession = "sess-7";
        sdk.login();

        List<String> host = logs(TWSDK.TAG);
        assertEquals(2, host.size());
        // Strips the "onLoginResult " prefix. trim drops the space that TWSDK appends before the
        // message, leaving just the JSON.
        JSONObject login = new JSONObject(host.get(0).substring("onLoginResult ".length()).trim());
        assertEquals("u-7", login.getString("openid"));
        assertEquals("u-7", login.getString("ssoid"));
        assertEquals("sess-7", login.getString("access_token"));
        assertEquals(Util.getDeviceParams(game), login.getString("uuid"));
        assertEquals("a-1", login.getString("agent_id"));
        assertEquals("s-1", login.getString("site_id"));
        assertEquals("onResult " + ChannelAdapter.CODE_LOGIN_SUCCESS + " login success", host.get(1));
    }

    @Test
    public void paySignsOrderThenReportsBillingResult() throws Exception {
        signIn("u-9");
        // Each row pairs the platform's billing code with the host line expected: 0 gives success,
        // 2 gives cancel and 7 gives fail.
        Object[][] codes = {{0, ChannelAdapter.CODE_PAY_SUCCESS + " pay success"}, {2, ChannelAdapter.CODE_PAY_CANCEL + " pay cancel"},
                {7, ChannelAdapter.CODE_PAY_FAIL + " pay fail"}};
        for (Object[] code : codes) {
            // Cleared on each pass, so that the indexes read below point at this pay's lines.
            ShadowLog.clear();
            MzGameCenterPlatform.payCode = (Integer) code[0];
            sdk.pay(order("o-1"));

            Map<String, String> sent = signServer.received();
            assertEquals("app-1", sent.get("app_id"));
            assertEquals("u-9", sent.get("uid"));
            assertEquals("o-1", sent.get("cp_order_id"));
            assertEquals("3", sent.get("buy_amount"));
            assertEquals("12", sent.get("product_per_price"));
            assertEquals("12", sent.get("total_price"));
            assertEquals("g-1", sent.get("tw_game_id"));
            // The second "channelsdk" line is "getsign result = " followed by JSON; its data field
            // is the sign that must reach the order.
            String sign = new JSONObject(logs("channelsdk").get(1).substring("getsign result = ".length()))
                    .getString("data");
            String bundle = logs(MzGameCenterPlatform.TAG).get(0);
            // The bundle is logged as key=value pairs separated by ", ". The trailing comma makes
            // each check match the whole value, not a prefix of it. sign_type is checked without a
            // comma.
            assertTrue(bundle, bundle.contains("create_time=" + sent.get("create_time") + ","));
            assertTrue(bundle, bundle.contains("sign=" + sign + ","));
            assertTrue(bundle, bundle.contains("sign_type=md5"));
            assertEquals(List.of("onResult " + code[1]), logs(TWSDK.TAG));
        }
    }

    @Test
    public void payWithoutSignStartsNoPayment() {
        signIn("u-9");
        sdk.pay(order(""));
        // An empty order id is still sent to the server.
        assertEquals("", signServer.received().get("cp_order_id"));

        signServer.stop();
        sdk.pay(order("o-2"));

        // Logs are not cleared between the two pays, so these checks cover both. Neither the
        // empty-id order nor the order sent to the stopped server reaches payOnline or the host.
        assertTrue(logs(MzGameCenterPlatform.TAG).isEmpty());
        assertTrue(logs(TWSDK.TAG).isEmpty());
    }

    @Test
    public void logoutReportsResultAndExitReturnsToGame() {
        sdk.logout();
        // exitCode keeps its default of 2 ("stay"), so exit adds no host line and only the logout
        // result is expected.
        sdk.exit();

        assertEquals(List.of("onResult " + ChannelAdapter.CODE_LOGOUT_SUCCESS + " logout success"), logs(TWSDK.TAG));
    }
}
