package okhttp3.internal.platform

/** okhttp's Conscrypt platform under its obfuscated name (ConscryptPlatform.kt asks it whether Conscrypt is there). */
object b {
    /** Whether the Conscrypt library is present and recent enough for okhttp. */
    val e: Boolean
        get() = ConscryptPlatform.isSupported
}
