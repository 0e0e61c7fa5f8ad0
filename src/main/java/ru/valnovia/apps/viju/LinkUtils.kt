package ru.valnovia.apps.viju

/**
 * Finding links in free text.
 */
object LinkUtils {

    private val URL = Regex("""https?://[^\s"'<>]+""")

    /**
     * The first http(s) link in [text], or null when it holds none.
     */
    @JvmStatic
    fun extractUrl(text: String?): String? = text?.let { URL.find(it)?.value }
}
