package ru.valnovia.apps.viju

/**
 * Ten int slots, with bit i of presentMask recording whether slot i has been set.
 */
class MaskedIntArray {
    private var presentMask = 0
    private val values = IntArray(10)

    fun put(
        index: Int,
        value: Int,
    ): MaskedIntArray = this.apply {
        // Indices outside 0..9 are silently ignored, and the mask is left unchanged.
        if (index in values.indices) {
            presentMask = presentMask or (1 shl index)
            values[index] = value
        }
    }

    // Value at index 7 when its bit is set, otherwise 65535
    fun getValueOrDefault(): Int = if (presentMask and ELLIPSIS != 0) {
        values[ELLIPSIS_END_IDX]
    } else {
        MISSING_GLYPH
    }

    /**
     * Copies all non-missing values from [other] over the current array, overwriting all the
     * non-missing values in our own current array.
     */
    fun mergeFrom(other: MaskedIntArray) {
        for (i in 0..9) {
            val isPresent = other.presentMask and (1 shl i) != 0
            if (isPresent) {
                put(i, other.values[i])
            }
        }
    }

    private companion object {
        /**
         * Bit 7 (0x80) is the presence bit for slot ELLIPSIS_END_IDX.
         */
        private const val ELLIPSIS = 0x80

        private const val ELLIPSIS_END_IDX = 7

        private const val MISSING_GLYPH = 65535
    }
}
