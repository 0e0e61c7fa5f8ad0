package ru.valnovia.apps.viju

/**
 * A [ValueProvider2] that draws every value from a platform [java.util.Random] given by
 * [platformRandom].
 */
abstract class PlatformRandomBase : ValueProvider2() {
    abstract fun platformRandom(): java.util.Random

    /** A float in [0, 1). */
    override fun getFloatValue(): Float = platformRandom().nextFloat()

    /** Any int. */
    override fun getSize(): Int = platformRandom().nextInt()

    /** An int of [elementIndex] random low bits (none for 0). */
    override fun getValueAt(elementIndex: Int): Int =
        (platformRandom().nextInt() ushr (32 - elementIndex)) and (-elementIndex).shr(31)
}
