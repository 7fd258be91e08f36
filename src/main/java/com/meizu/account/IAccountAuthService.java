/*
 * Defines a Binder IPC contract of ten calls, each carrying an optional Bundle and an optional
 * IAccountAuthResponse callback. Stub runs on the serving side: it decodes each incoming
 * transaction and calls the matching method on the concrete service. Proxy runs on the calling
 * side and encodes the same calls into Parcels. Every call uses one layout: interface token, an
 * int presence flag followed by the Bundle when the flag is 1, then the callback binder or null.
 * asInterface returns the object itself within one process and a Proxy across processes.
 */
package com.meizu.account;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method shares the same signature and returns nothing, so results can only come back
 * through the IAccountAuthResponse callback.
 */
public interface IAccountAuthService extends IInterface {

    /**
     * Subclassed by the service that implements the methods; the subclass is the Binder that
     * clients reach through its IBinder.
     */
    abstract class Stub extends Binder implements IAccountAuthService {
        /**
         * Token written first by every Proxy call and checked by every Stub case; both peers must
         * use the identical string, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.meizu.account.IAccountAuthService";
        /**
         * These codes are part of the wire protocol. onTransact and Proxy both use them, so
         * renumbering one breaks calls between peers built before and after the change.
         */
        static final int TRANSACTION_init = 4;
        /**
         * The ten codes take the distinct values 1 to 10, all within the user range that starts at
         * Binder's first call code, so none collides with the framework's own transaction codes.
         */
        static final int TRANSACTION_onEventTrack = 10;
        static final int TRANSACTION_requestAuthenticateID = 5;
        static final int TRANSACTION_requestExit = 3;
        static final int TRANSACTION_requestGameInfo = 7;
        static final int TRANSACTION_requestGoActivity = 8;
        static final int TRANSACTION_requestLogin = 1;
        static final int TRANSACTION_requestLogout = 6;
        static final int TRANSACTION_requestPay = 2;
        static final int TRANSACTION_setGameConfig = 9;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is how
         * asInterface detects a same-process caller.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder from this process returns the implementation
         * directly, so calls skip parcelling. Any other binder is wrapped in a new Proxy.
         */
        public static IAccountAuthService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local interface registered under this
            // descriptor by a type that does not implement this interface.
            if (local != null && local instanceof IAccountAuthService) {
                return (IAccountAuthService) local;
            }
            return new Proxy(binder);
        }

        /**
         * The Stub is its own Binder, so it returns itself.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Decodes a transaction by code and dispatches it to the matching abstract method. Every
         * case reads in the order Proxy writes: token, presence flag, optional Bundle, callback
         * binder.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;
            switch (code) {
                case TRANSACTION_requestLogin:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so a mismatched peer never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle;
                    // A flag of 0 means the caller passed a null Bundle; any other value means a
                    // Bundle follows, which must be read before the binder.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    // A null binder from the caller becomes a null response here, because
                    // asInterface(null) returns null.
                    this.requestLogin(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    // Writes an empty exception header so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    break;
                case TRANSACTION_requestPay:
                    data.enforceInterface(DESCRIPTOR);
                    // Same flag-then-Bundle decoding as requestLogin; the shared bundle variable
                    // is reassigned in every case before use.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    this.requestPay(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_requestExit:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    // Each case calls the implementation synchronously on the Binder thread that
                    // delivered the transaction.
                    this.requestExit(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_init:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    // init shares the same layout as every other call; only its code, 4, differs.
                    this.init(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_requestAuthenticateID:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    // The callback binder is read after the Bundle, matching the order
                    // Proxy.requestAuthenticateID writes.
                    this.requestAuthenticateID(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_requestLogout:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    this.requestLogout(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_requestGameInfo:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    // As in every case, the reply carries only the no-exception header, and any
                    // result data travels through the callback.
                    this.requestGameInfo(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_requestGoActivity:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    this.requestGoActivity(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_setGameConfig:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    // The call is dispatched unchanged; no fields of the Bundle are inspected
                    // here.
                    this.setGameConfig(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_onEventTrack:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }

                    // onEventTrack, code 10, is the highest code handled by this switch.
                    this.onEventTrack(bundle, IAccountAuthResponse.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                // The framework uses this code to ask which interface the binder implements; it
                // replies with DESCRIPTOR without enforcing a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    break;
                default:
                    // Other codes go to Binder's default handling, which covers framework codes
                    // and reports any remaining code as unhandled.
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        /**
         * Registers a process-wide fallback used by every Proxy when transact returns false. Once
         * set it cannot be replaced: a second call throws even with a null argument. A first call
         * with null returns false and leaves nothing set. For example, set(A) returns true, then
         * set(B) throws.
         */
        public static boolean setDefaultImpl(IAccountAuthService impl) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has succeeded.
         */
        public static IAccountAuthService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Client-side stub: each method marshals its arguments into a Parcel and sends it to the
         * remote Stub under the matching code.
         */
        static final class Proxy implements IAccountAuthService {
            /**
             * Static, so it is shared by every Proxy instance in the process; it is written only
             * through setDefaultImpl.
             */
            public static IAccountAuthService defaultImpl;
            /**
             * The binder of the serving Stub, supplied by asInterface.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Marshals a login request. If transact succeeds, readException rethrows any exception
             * the remote side recorded.
             */
            public final void requestLogin(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                // Both Parcels come from the system pool and are returned in the finally block,
                // even when an exception is thrown or the fallback path returns early.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The flag 1 or 0 lets Stub tell a null Bundle from an empty one.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    // A null response is sent as a null binder, which the serving side turns back
                    // into null.
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    // transact returning false with a default implementation registered sends the
                    // call there instead. The early return skips readException, since no remote
                    // reply was written. Without a default, execution continues to readException.
                    if (!this.remote.transact(Stub.TRANSACTION_requestLogin, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestLogin(bundle, response);
                        return;
                    }

                    // Throws the exception recorded in the reply, if any; a reply holding only the
                    // no-exception header returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Same layout as requestLogin, sent under code 2; a payment result can only arrive
             * through the response callback.
             */
            public final void requestPay(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    // Only this method's code selects requestPay on the Stub side; the fallback
                    // receives the original arguments, not the parcelled copy.
                    if (!this.remote.transact(Stub.TRANSACTION_requestPay, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestPay(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends an exit request under code 3 with the standard flag, Bundle and binder layout.
             */
            public final void requestExit(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(Stub.TRANSACTION_requestExit, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestExit(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends the init request under code 4; the flag 0 path sends no Bundle data at all.
             */
            public final void init(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(Stub.TRANSACTION_init, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().init(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Code 5; marshalling identical to the other nine calls.
             */
            public final void requestAuthenticateID(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(Stub.TRANSACTION_requestAuthenticateID, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestAuthenticateID(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Logout request under code 6; a null response still occupies the binder slot as null,
             * so the Stub reads a consistent layout.
             */
            public final void requestLogout(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(Stub.TRANSACTION_requestLogout, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestLogout(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Game-info request under code 7; any result data must come back through the callback,
             * since the reply holds only an exception header.
             */
            public final void requestGameInfo(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(Stub.TRANSACTION_requestGameInfo, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestGameInfo(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Code 8; the Bundle is written with flags 0, so it is written as a plain value.
             */
            public final void requestGoActivity(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(Stub.TRANSACTION_requestGoActivity, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestGoActivity(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Code 9; the finally block recycles both Parcels on every path, including the
             * fallback return.
             */
            public final void setGameConfig(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(Stub.TRANSACTION_setGameConfig, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setGameConfig(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Code 10, the last of the ten transactions.
             */
            public final void onEventTrack(Bundle bundle, IAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (response != null) {
                        binder = response.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    // transact with flags 0 blocks until the remote onTransact finishes, so the
                    // caller waits for the implementation to return.
                    if (!this.remote.transact(Stub.TRANSACTION_onEventTrack, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEventTrack(bundle, response);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    /**
     * Serves code 4 on the Stub side; both arguments may be null.
     */
    void init(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 10; the Bundle and the callback may each arrive as null.
     */
    void onEventTrack(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 5 with the standard nullable Bundle and callback.
     */
    void requestAuthenticateID(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 3; any reply goes through the response callback.
     */
    void requestExit(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 7; results go back through the response callback, not a return value.
     */
    void requestGameInfo(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 8 with the standard nullable arguments.
     */
    void requestGoActivity(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 1, the lowest transaction code.
     */
    void requestLogin(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 6; callers may pass a null response.
     */
    void requestLogout(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 2; the Bundle may be null when the caller sends flag 0.
     */
    void requestPay(Bundle bundle, IAccountAuthResponse response) throws RemoteException;

    /**
     * Serves code 9; implementations run on a Binder thread when called from another process.
     */
    void setGameConfig(Bundle bundle, IAccountAuthResponse response) throws RemoteException;
}
