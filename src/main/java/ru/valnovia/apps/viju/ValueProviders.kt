package ru.valnovia.apps.viju

/**
 * The platform's source of random values that ValueProvider2's default instance hands on to: the
 * generator that the platform's strategy (ExecutorProvider) picks for the SDK level.
 */
object ValueProviders {
    fun defaultProvider(): ValueProvider2 = ExecutorProvider().createValueProvider()
}
