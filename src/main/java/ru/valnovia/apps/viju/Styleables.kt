package ru.valnovia.apps.viju

/**
 * Attribute arrays of the design-system views. Each array keeps the order of the indices its view
 * reads.
 */
object Styleables {

    /** 0 text, 1 loading. */
    val progressButton: IntArray
        get() = R.styleable.VijuProgressButton

    /** 0 colour. */
    val progressIndicator: IntArray
        get() = R.styleable.VijuProgressIndicatorView

    /**
     * 0 background colour, 1 background alpha, 2 background size, 3 background padding, 4 image
     * size, 5 image, 6 image colour, 7 text, 8 text colour, 9 ripple.
     */
    val roundedButton: IntArray
        get() = R.styleable.VijuRoundedButtonView

    /** 0 button tint, 1 use the theme's colours (MaterialCheckBox). */
    @JvmField
    val MATERIAL_CHECK_BOX: IntArray = intArrayOf(R.attr.buttonTint, R.attr.useMaterialThemeColors)
}
