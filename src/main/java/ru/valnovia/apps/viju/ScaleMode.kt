package ru.valnovia.apps.viju

/**
 * How a video is fitted into its view; each mode maps onto one AspectRatioFrameLayout resize
 * mode. Stored settings keep the ordinal, so the order of the entries is fixed.
 */
enum class ScaleMode {
    Fit,
    Fixed_height,
    Fixed_width,
    Filed,
    Zoom;

    companion object {
        /** [Fit] under the name the tape and image code use. */
        val FIT: ScaleMode get() = Fit

        /** [Zoom] under the name the tape code uses. */
        val ZOOM: ScaleMode get() = Zoom

        /** [Zoom] under the name of the matching AspectRatioFrameLayout mode. */
        val RESIZE_MODE_ZOOM: ScaleMode get() = Zoom

        /** [Fit] under the name of the matching AspectRatioFrameLayout mode. */
        val RESIZE_MODE_FIT: ScaleMode get() = Fit
    }
}
