package ru.valnovia.apps.viju

import kotlin.random.Random

/**
 * The platform's source of random values that ValueProvider2's default instance hands on to.
 */
object ValueProviders {
    fun defaultProvider(): ValueProvider2 = PlatformValueProvider()

    /**
     * Kotlin's default random generator under ValueProvider2's names: a float in [0, 1), an int,
     * and an int of the given number of random low bits.
     */
    private class PlatformValueProvider : ValueProvider2() {
        override fun getFloatValue(): Float = Random.nextFloat()

        override fun getSize(): Int = Random.nextInt()

        override fun getValueAt(elementIndex: Int): Int = Random.nextBits(elementIndex)
    }
}
