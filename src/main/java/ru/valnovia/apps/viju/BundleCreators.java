package ru.valnovia.apps.viju;

import com.google.android.exoplayer2.Bundleable;

/**
 * Rebuild the ExoPlayer copies from the bundles their toBundle writes.
 */
public final class BundleCreators {

    /**
     * A missing int reads as -1 (not set) and a missing HDR static info as null.
     */
    public static final Bundleable.Creator<ColorInfo> COLOR_INFO = bundle -> new ColorInfo(
            bundle.getInt(ColorInfo.fieldKey(0), -1),
            bundle.getInt(ColorInfo.fieldKey(1), -1),
            bundle.getInt(ColorInfo.fieldKey(2), -1),
            bundle.getByteArray(ColorInfo.fieldKey(3)));

    private BundleCreators() {
    }
}
