/*
 * Checks IAccountAuthService's Stub and Proxy. Every call must reach the matching Recorder method
 * through a parcel with its arguments intact, nulls included. A refused transact must go to a
 * default implementation that can be set only once. asInterface must return a same-process service
 * itself, and raw transactions must answer the descriptor and refuse unknown codes. The default
 * implementation is static, so it is cleared after each test.
 */
package com.meizu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IAccountAuthServiceTest {

    /**
     * Lets one loop make each of the ten calls by method reference with the same arguments.
     */
    interface Call {
        void on(IAccountAuthService service, Bundle bundle, IAccountAuthResponse response) throws RemoteException;
    }

    /**
     * A LinkedHashMap keeps the calls in the listed order. Each key is the name that Recorder
     * stores for that method.
     */
    private static final Map<String, Call> CALLS = new LinkedHashMap<>();

    static {
        CALLS.put("requestLogin", IAccountAuthService::requestLogin);
        CALLS.put("requestPay", IAccountAuthService::requestPay);
        CALLS.put("requestExit", IAccountAuthService::requestExit);
        CALLS.put("init", IAccountAuthService::init);
        CALLS.put("requestAuthenticateID", IAccountAuthService::requestAuthenticateID);
        CALLS.put("requestLogout", IAccountAuthService::requestLogout);
        CALLS.put("requestGameInfo", IAccountAuthService::requestGameInfo);
        CALLS.put("requestGoActivity", IAccountAuthService::requestGoActivity);
        CALLS.put("setGameConfig", IAccountAuthService::setGameConfig);
        CALLS.put("onEventTrack", IAccountAuthService::onEventTrack);
    }

    /** Keeps the last call it received. */
    static final class Recorder extends IAccountAuthService.Stub {
        /**
         * Each call overwrites all three fields, so only the latest call is kept. This is what
         * makes the null checks after a null call meaningful.
         */
        String method;
        Bundle bundle;
        IAccountAuthResponse response;

        private void record(String method, Bundle bundle, IAccountAuthResponse response) {
            this.method = method;
            this.bundle = bundle;
            this.response = response;
        }

        public void init(Bundle bundle, IAccountAuthResponse response) {
            record("init", bundle, response);
        }

        public void onEventTrack(Bundle bundle, IAccountAuthResponse response) {
            record("onEventTrack", bundle, response);
        }

        public void requestAuthenticateID(Bundle bundle, IAccountAuthResponse response) {
            record("requestAuthenticateID", bundle, response);
        }

        public void requestExit(Bundle bundle, IAccountAuthResponse response) {
            record("requestExit", bundle, response);
        }

        public void requestGameInfo(Bundle bundle, IAccountAuthResponse response) {
            record("requestGameInfo", bundle, response);
        }

        public void requestGoActivity(Bundle bundle, IAccountAuthResponse response) {
            record("requestGoActivity", bundle, response);
        }

        public void requestLogin(Bundle bundle, IAccountAuthResponse response) {
            record("requestLogin", bundle, response);
        }

        public void requestLogout(Bundle bundle, IAccountAuthResponse response) {
            record("requestLogout", bundle, response);
        }

        public void requestPay(Bundle bundle, IAccountAuthResponse response) {
            record("requestPay", bundle, response);
        }

        public void setGameConfig(Bundle bundle, IAccountAuthResponse response) {
            record("setGameConfig", bundle, response);
        }
    }

    @After
    public void clearDefaultImpl() {
        // setDefaultImpl throws once a value is set, so without this reset a later test's first
        // set would fail.
        IAccountAuthService.Stub.Proxy.defaultImpl = null;
    }

    @Test
    public void eachCallCrossesTheParcelToItsMethod() throws Exception {
        Recorder service = new Recorder();
        IAccountAuthService caller = IAccountAuthService.Stub.asInterface(AccountAuthExample.driverTo(service));
        IAccountAuthResponse response = new IAccountAuthResponse.Stub() {
        };
        for (Map.Entry<String, Call> call : CALLS.entrySet()) {
            Bundle bundle = new Bundle();
            // The bundle carries its own method name, so the check below proves the bundle came
            // from this call and not an earlier one.
            bundle.putString("method", call.getKey());
            call.getValue().on(caller, bundle, response);

            assertEquals(call.getKey(), service.method);
            assertEquals(call.getKey(), service.bundle.getString("method"));
            // Expects the very response object, not a new wrapper, after it has crossed the
            // parcel.
            assertSame(response, service.response);

            // Null arguments must arrive as null and replace the previous call's values.
            call.getValue().on(caller, null, null);
            assertNull(service.bundle);
            assertNull(service.response);
        }
    }

    @Test
    public void refusedTransactGoesToTheDefaultImplSetOnce() throws Exception {
        Recorder fallback = new Recorder();
        // A null is refused with false and leaves nothing set.
        assertFalse(IAccountAuthService.Stub.setDefaultImpl(null));
        assertNull(IAccountAuthService.Stub.getDefaultImpl());
        assertTrue(IAccountAuthService.Stub.setDefaultImpl(fallback));
        assertThrows(IllegalStateException.class, () -> IAccountAuthService.Stub.setDefaultImpl(new Recorder()));

        // Binder's own onTransact returns false for codes it does not know, so every call made
        // through this Proxy is refused and goes to the fallback.
        IAccountAuthService caller = IAccountAuthService.Stub.asInterface(new Binder());
        IAccountAuthResponse response = new IAccountAuthResponse.Stub() {
        };
        for (Map.Entry<String, Call> call : CALLS.entrySet()) {
            Bundle bundle = new Bundle();
            call.getValue().on(caller, bundle, response);

            assertEquals(call.getKey(), fallback.method);
            // The fallback gets the caller's own bundle object, because nothing is read back from
            // a parcel.
            assertSame(bundle, fallback.bundle);
            assertSame(response, fallback.response);
        }
    }

    @Test
    public void asInterfaceGivesTheLocalServiceItself() {
        Recorder service = new Recorder();
        assertNull(IAccountAuthService.Stub.asInterface(null));
        // The service itself is returned, with no Proxy involved.
        assertSame(service, IAccountAuthService.Stub.asInterface(service));
    }

    @Test
    public void interfaceTransactionAnswersDescriptorAndUnknownCodeIsRefused() throws Exception {
        Recorder service = new Recorder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is answered by writing the descriptor into reply.
        assertTrue(service.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals("com.meizu.account.IAccountAuthService", reply.readString());
        // Code 99 matches no method, so transact returns false.
        assertFalse(service.transact(99, data, reply, 0));
        data.recycle();
        reply.recycle();
    }
}
