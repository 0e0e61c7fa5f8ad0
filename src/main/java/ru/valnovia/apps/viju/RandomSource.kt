package ru.valnovia.apps.viju

/**
 * A [PlatformRandomBase] whose platform generator is the property [random].
 */
abstract class RandomSource : PlatformRandomBase() {
    abstract val random: java.util.Random

    override fun platformRandom(): java.util.Random = random
}
