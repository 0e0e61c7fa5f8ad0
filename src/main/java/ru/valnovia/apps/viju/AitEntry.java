/*
 * Holds one Ait entry, a control code and a URL, and moves it through Android Parcels; CREATOR
 * rebuilds what writeToParcel wrote, so both must keep the same field order.
 */
package ru.valnovia.apps.viju;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AitEntry implements MetadataContainer.Entry {

    public static final Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator<AitEntry>() {
        @Override
        public AitEntry createFromParcel(Parcel parcel) {
            // Reads url before controlCode, the order writeToParcel writes them in; a null url
            // string fails here rather than later.
            String url = Objects.requireNonNull(parcel.readString());
            int controlCode = parcel.readInt();
            return new AitEntry(controlCode, url);
        }

        @Override
        public AitEntry[] newArray(int size) {
            return new AitEntry[size];
        }
    };

    public final int controlCode;

    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public String toString() {
        int controlCode = this.controlCode;
        String url = this.url;
        // 33 covers the 22 fixed characters of the text below plus 11 for the longest int,
        // -2147483648.
        int capacity = StringSizes.lengthPlus(url, 33);
        return new StringBuilder(capacity).append("Ait(controlCode=").append(controlCode).append(",url=").append(url).append(")")
                .toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
