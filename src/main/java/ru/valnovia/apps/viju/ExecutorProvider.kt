/*
 * Chooses a value provider by the Android API level, which it reads through reflection. It uses
 * RandomProvider below 24, and ThreadLocalRandomProvider at 24 or above or when the level is
 * unreadable.
 */
package ru.valnovia.apps.viju

open class ExecutorProvider : SuppressingStrategy() {

    override fun createValueProvider(): ValueProvider2 {
        return when {
            SdkVersion.SDK_INT?.let { it < 24 } ?: false -> RandomProvider()
            else -> ThreadLocalRandomProvider()
        }
    }

    private object SdkVersion {

        val SDK_INT = runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)
        }.getOrNull()?.takeIf { it > 0 }
    }
}
