package ru.valnovia.apps.viju

// Each name falls back to the original class name when it cannot be resolved.
internal object CoroutineDebugNames {
    @JvmField
    val baseContinuationName: String = try {
        Class.forName("ru.valnovia.apps.viju.mh").canonicalName
    } catch (th: Throwable) {
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }

    @JvmField
    val stackTraceRecoveryName: String = try {
        CoroutineDebugNames::class.java.canonicalName
    } catch (th: Throwable) {
        "kotlinx.coroutines.internal.StackTraceRecoveryKt"
    }
}
