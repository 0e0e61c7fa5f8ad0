package ru.valnovia.apps.viju

open class SuppressingStrategy : BasicSuppressingStrategy() {
    override fun suppress(_this: Throwable, other: Throwable) {
        // Below API 19 the base strategy handles suppression
        if (SdkVersion.sdkIntVersion?.let { it < 19 } != true) _this.addSuppressed(other)
        else super.suppress(_this, other)
    }

    object SdkVersion {
        val sdkIntVersion: Int? = // null if can't obtain for some platform-specific reason
            try {
                // Read reflectively so this still loads where android.os.Build is absent.
                val c = Class.forName("android.os.Build\$VERSION")
                val f = c.getField("SDK_INT")
                f.get(null) as? Int
            } catch (t: Throwable) {
                null
            }
                ?.takeIf { it > 0 }
    }
}
