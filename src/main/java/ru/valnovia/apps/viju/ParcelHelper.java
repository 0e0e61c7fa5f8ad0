package ru.valnovia.apps.viju;

/** Parcel writing for the binder proxies. */
public final class ParcelHelper {
    /** The flags a proxy writes its parcelable arguments with: none. */
    public static final int FLAG = 0;

    private ParcelHelper() {
    }
}
