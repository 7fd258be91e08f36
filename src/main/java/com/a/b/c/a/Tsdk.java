/*
 * Connects a vendor game-center SDK to the host TWSDK channel layer, turning vendor login, logout,
 * exit and payment results into the ChannelAdapter success, cancel and failure callbacks. Login
 * stores the vendor uid and hands the host a JSON login payload. Payment takes two steps: the
 * order is posted to a signing endpoint, and a successful reply's signature goes with the same
 * order fields and timestamp into the vendor payment call. pay reads mAppId from getParams and
 * mUid from login, so both are expected to have run first.
 */
package com.a.b.c.a;

import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.tanwan.game.sdk.TWActivityCallbackAdapter;
import com.tanwan.game.sdk.TWPayParams;
import com.tanwan.game.sdk.TWSDK;
import com.tanwan.game.sdk.TWSDKParams;
import com.tanwan.game.sdk.TWUserExtraData;
import com.tanwan.gamesdk.base.CommonFunctionUtils;
import com.tanwan.gamesdk.net.http.CommomCallBack;
import com.tanwan.gamesdk.net.http.TwHttpRequest;
import com.tanwan.gamesdk.net.http.TwHttpUtils;
import com.tanwan.gamesdk.net.status.TwBaseInfo;
import com.tanwan.gamesdk.statistics.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Tsdk extends ChannelAdapter {
    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static Tsdk mInstance = null;
    private String mAppId;
    private String mAppKey;
    /**
     * Created in init; the lifecycle callbacks registered there dereference it, so host activity
     * events must not arrive before init has run.
     */
    private MzGameBarPlatform mMzGameBarPlatform;
    /**
     * Vendor uid saved by a successful login and sent both in the sign request and in the buy
     * info; it stays null until a login with code 0.
     */
    private String mUid;

    private Tsdk() {
    }

    public static Tsdk getInstance() {
        if (mInstance == null) {
            mInstance = new Tsdk();
        }
        return mInstance;
    }

    public void getParams(TWSDKParams params) {
        // The app id read here is sent as app_id in the sign request and set on MzBuyInfo in
        // sdkPay, so the signed order and the paid order carry the same id.
        mAppId = params.getString("Flyme_AppID");
        mAppKey = params.getString("Flyme_AppKey");
    }

    public void init() {
        Log.i("channelsdk", "s init sdk");
        // onActivityCreate is called here at once, because the onCreate callback registered below
        // only calls super and never reaches the bar.
        mMzGameBarPlatform = new MzGameBarPlatform(TWSDK.getInstance().getContext(), 4);
        mMzGameBarPlatform.onActivityCreate();
        // Forwards host resume, pause and destroy to the bar so its state follows the host
        // activity.
        TWSDK.getInstance().setActivityCallback(new TWActivityCallbackAdapter() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

            }

            @Override
            public void onResume() {
                super.onResume();
                mMzGameBarPlatform.onActivityResume();
            }

            @Override
            public void onPause() {
                super.onPause();
                mMzGameBarPlatform.onActivityPause();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                mMzGameBarPlatform.onActivityDestroy();

            }
        });
        // Success is reported synchronously, right after setup; no vendor init result is awaited.
        initSucc();
    }

    public void login() {
        Log.i("channelsdk", "s login sdk");
        MzGameCenterPlatform.login(TWSDK.getInstance().getContext(), new MzLoginListener() {
            public void onLoginResult(int code, MzAccountInfo info, String error) {
                Log.e("channelsdk", "meizu login code = " + code + " " + error);
                // Only code 0 is acted on; any other code is just logged, and no ChannelAdapter
                // callback fires for it.
                if (code == 0) {
                    mUid = info.getUid();
                    String session = info.getSession();
                    String result = getThirdLoginParam(mUid,session);
                    // The host receives the JSON payload before loginSucc is signalled.
                    TWSDK.getInstance().onLoginResult(result, "");
                    loginSucc();
                }
            }
        });
    }

    /**
     * Any exception while filling the object is printed, and the partly filled object is still
     * returned. For example, if getDeviceParams throws, the result holds only openid, ssoid and
     * access_token. The same id is written under both openid and ssoid.
     */
    protected String getThirdLoginParam(String ssoid, String accessToken) {
        JSONObject object = new JSONObject();
        try {
            object.put("openid", ssoid);
            object.put("ssoid", ssoid);
            object.put("access_token", accessToken);
            object.put("uuid", Util.getDeviceParams(TWSDK.getInstance().getContext()));
            object.put("agent_id", CommonFunctionUtils.getAgentId(TWSDK.getInstance().getContext()));
            object.put("site_id", CommonFunctionUtils.getSiteId(TWSDK.getInstance().getContext()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object.toString();
    }

    public void submitExtraData(TWUserExtraData data) {
    }

    public void pay(final TWPayParams twparams) {
        Log.i("channelsdk", "twparams" + twparams.getPayInfo());
        // Captured once and passed on to sdkPay, so the create_time in the sign request and the
        // one set on MzBuyInfo are identical.
        final long createTime = System.currentTimeMillis();
        // The parameters mirror the MzBuyInfo fields set in sdkPay, such as the empty product_unit
        // and user_info, pay_type 0, and getPrice for both the per-item and total price. Changing
        // one side without the other makes the signed order and the paid order disagree.
        TwHttpUtils.getInstance().post().url("https://pay.vendor.example/api/sdk_v4/server/meizu/get_sign.php")
                .addParams("tw_game_id", TwBaseInfo.gAppId)
                .addParams("tw_site_id", CommonFunctionUtils.getSiteId(TWSDK.getInstance().getContext()))
                .addParams("app_id", mAppId)
                .addParams("cp_order_id", twparams.getOrderID())
                .addParams("uid", mUid)
                .addParams("product_id", twparams.getProductId())
                .addParams("product_body", twparams.getProductDesc())
                .addParams("product_subject", twparams.getProductName())
                .addParams("product_unit", "")
                .addParams("buy_amount", String.valueOf(twparams.getBuyNum()))
                .addParams("product_per_price", String.valueOf(twparams.getPrice()))
                .addParams("total_price", String.valueOf(twparams.getPrice()))
                .addParams("create_time", String.valueOf(createTime))
                .addParams("pay_type", "0")
                .addParams("user_info", "")
                .build().execute(new CommomCallBack() {
            @Override
            public void onSucceed(String result, String url, TwHttpRequest request) {
                Log.e("channelsdk", "getsign result = " + result);
                try {
                    Log.e("channelsdk", "getsign result = " + result);
                    // The reply must be a JSON object with a string "data" field, which becomes
                    // the signature. A non-JSON reply or a missing key throws JSONException, which
                    // is printed, and no pay callback fires.
                    JSONObject object = new JSONObject(result);
                    String data = object.getString("data");
                    sdkPay(twparams, data, createTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    public void logout() {
        Log.i("channelsdk", "s logout sdk");
        MzGameCenterPlatform.logout(TWSDK.getInstance().getContext(), new MzLoginListener() {

            @Override
            public void onLoginResult(int code, MzAccountInfo info, String message) {
                // logoutSucc fires whatever code the vendor returns.
                logoutSucc();
            }
        });
    }

    public void exit() {
        Log.i("channelsdk", "exit sdk");
        MzGameCenterPlatform.exitSDK(TWSDK.getInstance().getContext(), new MzExitListener() {

            @Override
            public void callback(final int code, String content) {
                // Only code 1 ends the process, through System.exit(0); any other code returns
                // control to the game.
                if (code == 1) {
                    System.exit(0);
                }
            }
        });

    }

    /**
     * Copies the same order fields that pay sent for signing into the vendor buy info, attaches
     * the signature returned by the server, and starts the vendor payment UI.
     */
    private void sdkPay(TWPayParams twparams, String sign, long createTime) {
        MzBuyInfo mzbuyInfo = new MzBuyInfo();
        mzbuyInfo.setAppid(mAppId);
        mzbuyInfo.setOrderId(twparams.getOrderID());
        mzbuyInfo.setUserUid(mUid);
        mzbuyInfo.setProductId(twparams.getProductId());
        mzbuyInfo.setProductBody(twparams.getProductDesc());
        mzbuyInfo.setProductSubject(twparams.getProductName());
        mzbuyInfo.setProductUnit("");
        mzbuyInfo.setBuyCount(twparams.getBuyNum());
        mzbuyInfo.setPerPrice(String.valueOf(twparams.getPrice()));
        mzbuyInfo.setOrderAmount(String.valueOf(twparams.getPrice()));
        mzbuyInfo.setCreateTime(createTime);//订单创建时间
        mzbuyInfo.setPayType(0);
        mzbuyInfo.setCpUserInfo("");//透传字段
        mzbuyInfo.setSign(sign);
        mzbuyInfo.setSignType("md5");//签名算法为MD5

        MzGameCenterPlatform.payOnline(TWSDK.getInstance().getContext(), mzbuyInfo.toBundle(), new MzPayListener() {

            @Override
            public void onPayResult(int code, Bundle info, String errorMsg) {
                Log.e("channelsdk", "meizu pay code = " + code + " " + errorMsg);
                // Code 0 maps to success and 2 to cancel; every other value, negatives included,
                // is reported as failure.
                if (code == 0) {
                    paySucc();
                    // 支付成功
                } else if (code == 2) {
                    payCancel();// 取消支付
                } else {
                    payFail();// 支付失败
                }
            }
        });
    }
}
