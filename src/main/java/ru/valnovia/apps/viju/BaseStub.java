package ru.valnovia.apps.viju;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The service side of a binder interface: the stub is its own binder. */
public abstract class BaseStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
