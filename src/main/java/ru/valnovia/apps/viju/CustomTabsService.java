/*
 * Declares a binder interface with three calls that each return a boolean, plus a client-side
 * proxy that carries each call across to a remote IBinder. ServiceProxy writes the shared
 * interface token and then the arguments into a request Parcel in a fixed order. It sends a
 * synchronous transaction, rethrows any exception the remote side reported, and reads an int reply
 * as the boolean result. The only state is the wrapped binder, and no call depends on another
 * having run first.
 */
package ru.valnovia.apps.viju;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsService extends IInterface {

    abstract class Stub extends Binder implements CustomTabsService {
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public static class ServiceProxy implements CustomTabsService {
            public IBinder remote;

            public ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean warmUp(long j) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token must come before any argument, because the receiving side checks
                    // it before it reads the rest of the parcel.
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    obtain.writeLong(j);
                    // Flags 0 makes the call synchronous: the calling thread blocks until the
                    // remote side has filled the reply parcel.
                    this.remote.transact(2, obtain, obtain2, 0);
                    // Rethrows an exception the remote side wrote into the reply, before the
                    // result int is read.
                    obtain2.readException();
                    // Any nonzero int means true, so both 1 and -1 give true and only 0 gives
                    // false.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean preloadUrl(TabsCallback callback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A non-null callback must really be a TabsCallback.Stub, or the cast throws
                    // ClassCastException. A null callback is sent as a null binder.
                    TabsCallback.Stub callbackStub = null;
                    if (callback != null) {
                        callbackStub = (TabsCallback.Stub) callback;
                    }
                    obtain.writeStrongBinder(callbackStub);
                    // A 1 or 0 marker goes before each nullable object so the reader knows whether
                    // one follows. For example, a null uri with a non-null bundle writes 0, then 1
                    // and the bundle.
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // For a null list this writes -1; otherwise it writes the size and then each
                    // bundle.
                    obtain.writeTypedList(list);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean registerCallback(TabsCallback callback) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Casting null gives null, so a null callback is sent as a null binder; any
                    // other callback that is not a Stub throws ClassCastException.
                    obtain.writeStrongBinder((TabsCallback.Stub) callback);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    boolean preloadUrl(TabsCallback callback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException;

    boolean registerCallback(TabsCallback callback) throws RemoteException;

    boolean warmUp(long j) throws RemoteException;
}
