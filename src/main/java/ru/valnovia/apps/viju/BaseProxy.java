package ru.valnovia.apps.viju;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** The caller's side of a binder interface: calls go to {@link #remote}. */
public abstract class BaseProxy implements IInterface {
    public final IBinder remote;

    protected BaseProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new parcel for a call's arguments; the caller recycles it. */
    protected Parcel obtainData() {
        return Parcel.obtain();
    }
}
