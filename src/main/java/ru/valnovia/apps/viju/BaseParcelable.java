package ru.valnovia.apps.viju;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable that carries a Bundle of extras ahead of its own fields: the Parcel constructor
 * reads it first, so a subclass's writeToParcel writes {@link #extras} first.
 */
public abstract class BaseParcelable implements Parcelable {
    public final Bundle extras;

    protected BaseParcelable(Parcel in) {
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        this.extras = bundle != null ? bundle : new Bundle();
    }
}
