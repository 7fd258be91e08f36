package com.meizu.account;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder that IAccountAuthService passes with every call.
 */
public interface IAccountAuthResponse extends IInterface {

    /**
     * Receiving side. onTransact is Binder's own, as no method of this interface is called.
     */
    abstract class Stub extends Binder implements IAccountAuthResponse {
        private static final String DESCRIPTOR = "com.meizu.account.IAccountAuthResponse";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // finds it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process binder that already implements this interface
         * is returned directly. Anything else is wrapped in a Proxy.
         */
        public static IAccountAuthResponse asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local != null && local instanceof IAccountAuthResponse) {
                return (IAccountAuthResponse) local;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Caller side of a response living in another process.
         */
        private static final class Proxy implements IAccountAuthResponse {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
