/*
 * Holds a video color description as a value object: color space, range, transfer and optional HDR
 * static info bytes. Equality compares all four fields, using array contents for the bytes. The
 * hash is computed lazily and cached, and toBundle writes each field under a base-36 key. Two
 * static helpers map ISO code points to this class's integer constants.
 */
package ru.valnovia.apps.viju;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.Arrays;

import org.checkerframework.dataflow.qual.Pure;

public final class ColorInfo implements Bundleable {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    /**
     * Zero means the hash is not yet computed; a hash that really is 0 is recomputed on every
     * call.
     */
    public int hashCodeCache;

    public static String fieldKey(int field) {
        // Keys are the field index in base 36, so indices 0 to 3 give "0" to "3", and 10 would
        // give "a".
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public ColorInfo(
            int colorSpace,
            int colorRange,
            int colorTransfer,
            byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorInfo other = (ColorInfo) obj;
        // Arrays.equals compares the HDR bytes by content, and two null arrays count as equal.
        return colorSpace == other.colorSpace
                && colorRange == other.colorRange
                && colorTransfer == other.colorTransfer
                && Arrays.equals(hdrStaticInfo, other.hdrStaticInfo);
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            int result = 17;
            result = 31 * result + colorSpace;
            result = 31 * result + colorRange;
            result = 31 * result + colorTransfer;
            result = 31 * result + Arrays.hashCode(hdrStaticInfo);
            hashCodeCache = result;
        }
        return hashCodeCache;
    }

    // Maps ISO color primaries to a color space, or -1 when there is no match.
    @Pure
    public static int isoColorPrimariesToColorSpace(int colorPrimaries) {
        switch (colorPrimaries) {
            case 1:
                return 1;
            case 9:
                return 6;
            case 4: // fall through
            case 5: // fall through
            case 6: // fall through
            // Codes 4, 5, 6 and 7 fall through to one result: isoColorPrimariesToColorSpace(6)
            // returns 2.
            case 7:
                return 2;
            default:
                return -1;
        }
    }

    // Maps ISO transfer characteristics to a color transfer, or -1 when there is no match.
    @Pure
    public static int isoTransferToColorTransfer(int colorTransfer) {
        switch (colorTransfer) {
            case 1: // fall through
            case 6: // fall through
            // Example: transfer 6 falls through and returns 3, the same as 1 and 7.
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(fieldKey(0), colorSpace);
        bundle.putInt(fieldKey(1), colorRange);
        bundle.putInt(fieldKey(2), colorTransfer);
        // The HDR bytes may be null; the Bundle then stores a null array under key "3".
        bundle.putByteArray(fieldKey(3), hdrStaticInfo);
        return bundle;
    }

    public static final Bundleable.Creator<ColorInfo> CREATOR = BundleCreators.COLOR_INFO;

    @Override
    public String toString() {
        // Only whether HDR info exists is printed, not its bytes.
        return new StringBuilder(55).append("ColorInfo(").append(colorSpace).append(", ").append(colorRange)
                .append(", ").append(colorTransfer).append(", ").append(hdrStaticInfo != null).append(")")
                .toString();
    }

}
