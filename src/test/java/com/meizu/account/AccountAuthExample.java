/*
 * Calls each IAccountAuthService method through Stub.asInterface on a forwarding binder, so every
 * call goes through the Proxy and the service's onTransact. PrintingService prints the method
 * name, the bundle's pairs and whether a response binder arrived. The last call checks that null
 * arguments come through the parcel as null.
 */
package com.meizu.account;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays both sides of IAccountAuthService. Each call is written to a Parcel by Proxy,
 * carried by a plain Binder that stands for the binder driver, and read back by onTransact.
 * Run it with: mvn -q test -Dtest=AccountAuthExample
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAuthExample {

    /** The account service: prints each call it receives. */
    static final class PrintingService extends IAccountAuthService.Stub {
        /**
         * Builds "{key=value, ...}", putting the separator only before the second and later pairs.
         * A null bundle prints as "null". The pair order follows keySet.
         */
        private static void print(String method, Bundle bundle, IAccountAuthResponse response) {
            String contents = "null";
            if (bundle != null) {
                StringBuilder pairs = new StringBuilder();
                for (String key : bundle.keySet()) {
                    pairs.append(pairs.length() == 0 ? "" : ", ").append(key).append('=').append(bundle.get(key));
                }
                contents = "{" + pairs + "}";
            }
            // Only the presence of the response is printed, shown as yes or no.
            System.out.println(method + " bundle=" + contents + " response=" + (response != null ? "yes" : "no"));
        }

        public void init(Bundle bundle, IAccountAuthResponse response) {
            print("init", bundle, response);
        }

        public void onEventTrack(Bundle bundle, IAccountAuthResponse response) {
            print("onEventTrack", bundle, response);
        }

        public void requestAuthenticateID(Bundle bundle, IAccountAuthResponse response) {
            print("requestAuthenticateID", bundle, response);
        }

        public void requestExit(Bundle bundle, IAccountAuthResponse response) {
            print("requestExit", bundle, response);
        }

        public void requestGameInfo(Bundle bundle, IAccountAuthResponse response) {
            print("requestGameInfo", bundle, response);
        }

        public void requestGoActivity(Bundle bundle, IAccountAuthResponse response) {
            print("requestGoActivity", bundle, response);
        }

        public void requestLogin(Bundle bundle, IAccountAuthResponse response) {
            print("requestLogin", bundle, response);
        }

        public void requestLogout(Bundle bundle, IAccountAuthResponse response) {
            print("requestLogout", bundle, response);
        }

        public void requestPay(Bundle bundle, IAccountAuthResponse response) {
            print("requestPay", bundle, response);
        }

        public void setGameConfig(Bundle bundle, IAccountAuthResponse response) {
            print("setGameConfig", bundle, response);
        }
    }

    /** Stands for the binder driver between two processes: hands each parcel to the service. */
    static Binder driverTo(final Binder service) {
        // A plain Binder has no interface attached, so asInterface cannot find a local service and
        // wraps this one in a Proxy. Passing the service itself would return the service directly,
        // with no parcel involved.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Hands the caller's parcels unchanged to the service, whose onTransact reads the
                // arguments and writes the reply.
                return service.transact(code, data, reply, flags);
            }
        };
    }

    /**
     * Every bundle carries game_id "1001" plus one pair of its own.
     */
    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", "1001");
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void run() throws Exception {
        IAccountAuthService caller = IAccountAuthService.Stub.asInterface(driverTo(new PrintingService()));
        // An empty subclass is enough, because the interface declares nothing beyond asBinder,
        // which Stub supplies.
        IAccountAuthResponse response = new IAccountAuthResponse.Stub() {
        };
        caller.init(bundle("version", "1.0"), response);
        caller.setGameConfig(bundle("orientation", "landscape"), response);
        caller.requestLogin(bundle("auto_login", "true"), response);
        caller.requestAuthenticateID(bundle("name", "Player One"), response);
        caller.requestGameInfo(bundle("field", "level"), response);
        caller.requestPay(bundle("order_id", "order-1"), response);
        caller.requestGoActivity(bundle("activity", "gift_center"), response);
        caller.onEventTrack(bundle("event", "level_up"), response);
        caller.requestLogout(bundle("reason", "switch_account"), response);
        caller.requestExit(bundle("confirm", "true"), response);
        // Expected to print "requestLogin bundle=null response=no".
        caller.requestLogin(null, null);
    }
}
