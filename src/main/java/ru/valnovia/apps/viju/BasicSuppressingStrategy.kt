package ru.valnovia.apps.viju

/**
 * Adds a suppressed exception where the platform offers Throwable.addSuppressed, found by
 * reflection; where it is absent the call does nothing. Its random values come from a generator
 * kept per thread (RandomProvider).
 */
open class BasicSuppressingStrategy {
    open fun suppress(_this: Throwable, other: Throwable) {
        ReflectSdkVersion.addSuppressed?.invoke(_this, other)
    }

    open fun createValueProvider(): ValueProvider2 = RandomProvider()

    private object ReflectSdkVersion {
        val addSuppressed = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
    }
}
