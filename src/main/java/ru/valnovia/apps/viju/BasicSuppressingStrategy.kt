package ru.valnovia.apps.viju

/**
 * Adds a suppressed exception where the platform offers Throwable.addSuppressed, found by
 * reflection; where it is absent the call does nothing.
 */
open class BasicSuppressingStrategy {
    open fun suppress(_this: Throwable, other: Throwable) {
        ReflectSdkVersion.addSuppressed?.invoke(_this, other)
    }

    private object ReflectSdkVersion {
        val addSuppressed = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
    }
}
