/*
 * Parcelable image entry holding a bitmap, a URI, an enabled flag and a caption. CREATOR rebuilds
 * it through the Parcel constructor, which reads the same fields in the order writeToParcel writes
 * them.
 */
package ru.valnovia.apps.viju;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageParcelable extends BaseParcelable {

    public static final Parcelable.Creator<ImageParcelable> CREATOR = new Parcelable.Creator<ImageParcelable>() {

        @Override
        public ImageParcelable createFromParcel(Parcel source) {
            return new ImageParcelable(source);
        }

        @Override
        public ImageParcelable[] newArray(int size) {
            return new ImageParcelable[size];
        }
    };

    public final Bitmap bitmap;

    public final Uri uri;

    public final boolean enabled;

    public final String caption;

    public ImageParcelable(Parcel in) {
        super(in);
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        // The flag travels as one byte, where 1 means true and any other nonzero byte also reads
        // as true.
        this.enabled = in.readByte() != 0;
        this.caption = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The extras bundle is written first, ahead of the fields that the constructor reads after
        // super(in) returns. Reordering either side breaks every later read.
        dest.writeBundle(extras);
        dest.writeParcelable(this.bitmap, 0);
        dest.writeParcelable(this.uri, 0);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.caption);
    }
}
