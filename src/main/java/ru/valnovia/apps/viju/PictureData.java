/*
 * Immutable metadata entry holding one embedded picture: a type code, MIME type, description,
 * width, height, colour depth, colour count and raw bytes. readFrom decodes it from a
 * ParsableByteArray of int fields and length-prefixed strings. writeToParcel and the Parcel
 * constructor round-trip the same eight fields in the same order. putInto passes only the bytes
 * and type code on to a MediaDetails.Builder.
 */
package ru.valnovia.apps.viju;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PictureData implements MetadataEntries.Entry {
    /**
     * Android rebuilds instances through the Parcel constructor. Because the anonymous Creator is
     * raw, createFromParcel and newArray are declared with Object return types.
     */
    public static final Parcelable.Creator<PictureData> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new PictureData(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new PictureData[i];
        }
    };
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] pictureBytes;

    public PictureData(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureBytes) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureBytes = pictureBytes;
    }

    public static PictureData readFrom(ParsableByteArray data) {
        int pictureType = data.readInt();
        // The MIME type is a length-prefixed string decoded as ASCII. The description on the next
        // line is also length-prefixed but uses the one-argument readString.
        String mimeType = data.readString(data.readInt(), TextCharsets.ASCII);
        String description = data.readString(data.readInt());
        int width = data.readInt();
        int height = data.readInt();
        int depth = data.readInt();
        int count = data.readInt();
        int size = data.readInt();
        // The byte count comes from the input, so it is checked against the bytes left after
        // position. For example, with 100 bytes and position 60, a size of 41 or -1 throws
        // IndexOutOfBoundsException, while 40 copies the remainder.
        if (size < 0 || size > data.data.length - data.position) {
            throw new IndexOutOfBoundsException("Invalid picture size: " + size);
        }
        byte[] pictureBytes = new byte[size];
        System.arraycopy(data.data, data.position, pictureBytes, 0, size);
        // Moving position past the copied bytes leaves the reader on the first byte after the
        // picture.
        data.position += size;
        return new PictureData(pictureType, mimeType, description, width, height, depth, count, pictureBytes);
    }

    @Override
    public void putInto(MediaDetails.Builder builder) {
        // Only the bytes and picture type reach the builder; the MIME type, description,
        // dimensions and colour fields are not passed on.
        builder.setPicture(this.pictureBytes, pictureType);
    }

    @Override
    public boolean equals(Object o) {
        boolean sameType;
        if (this != o) {
            if (o != null) {
                Class clazz = o.getClass();
                if (PictureData.class == clazz) {
                    PictureData picData = (PictureData) o;
                    if (this.pictureType != picData.pictureType) {
                        sameType = false;
                    } else {
                        if (!this.mimeType.equals(picData.mimeType) || !this.description.equals(picData.description) || this.width != picData.width || this.height != picData.height || this.colorDepth != picData.colorDepth || this.colorCount != picData.colorCount || !Arrays.equals(this.pictureBytes, picData.pictureBytes)) {
                            sameType = false;
                        }
                        else sameType = true;
                    }
                    return sameType;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain seeded with 17 (527 is 17 * 31) over the same fields equals uses,
        // so equal objects hash alike. HashCodes.combine folds in the two strings, and
        // Arrays.hashCode adds the byte content.
        int hashCode = (this.pictureType + 527) * 31;
        int hashCode2 = HashCodes.combine(this.mimeType, hashCode, 31);
        return Arrays.hashCode(this.pictureBytes) + ((((((((HashCodes.combine(this.description, hashCode2, 31) + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.colorCount) * 31);
    }

    @Override
    public String toString() {
        String mimeType = this.mimeType;
        String description = this.description;
        // The builder is presized through StringLengths.sum from both string lengths with a base
        // of 32. Only the MIME type and description are printed.
        StringBuilder sb = new StringBuilder(StringLengths.sum(description, StringLengths.sum(mimeType, 32)));
        sb.append("Picture: mimeType=");
        sb.append(mimeType);
        sb.append(", description=");
        sb.append(description);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.pictureType);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.colorDepth);
        parcel.writeInt(this.colorCount);
        parcel.writeByteArray(this.pictureBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in writeToParcel order; createByteArray restores the bytes written by
     * writeByteArray.
     */
    public PictureData(Parcel in) {
        this.pictureType = in.readInt();
        String mimeType = in.readString();
        int level = TimeUtil.level;
        this.mimeType = mimeType;
        this.description = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.colorDepth = in.readInt();
        this.colorCount = in.readInt();
        this.pictureBytes = in.createByteArray();
    }
}
