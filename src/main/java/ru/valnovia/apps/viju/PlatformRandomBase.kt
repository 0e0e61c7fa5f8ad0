package ru.valnovia.apps.viju

import kotlin.random.Random

/**
 * A [Random] that draws every value from a platform [java.util.Random] given by [platformRandom].
 */
abstract class PlatformRandomBase : Random() {
    abstract fun platformRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        (platformRandom().nextInt() ushr (32 - bitCount)) and (-bitCount).shr(31)

    override fun nextInt(): Int = platformRandom().nextInt()
    override fun nextInt(until: Int): Int = platformRandom().nextInt(until)
    override fun nextLong(): Long = platformRandom().nextLong()
    override fun nextBoolean(): Boolean = platformRandom().nextBoolean()
    override fun nextDouble(): Double = platformRandom().nextDouble()
    override fun nextFloat(): Float = platformRandom().nextFloat()
    override fun nextBytes(array: ByteArray): ByteArray = array.also { platformRandom().nextBytes(it) }
}
