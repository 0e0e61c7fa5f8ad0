package ru.valnovia.apps.viju

/**
 * Building the image URLs of a sprite description file.
 */
object SpriteUrls {
    /**
     * The file name at the end of a URL (with its query), so that removing it leaves the
     * directory the sprite images sit in.
     */
    val TRIM_PATTERN = Regex("[^/]*$")
}

/** Replaces every match of this pattern in [input] by [replacement]. */
fun Regex.c(input: CharSequence, replacement: String): String = replace(input, replacement)

/**
 * The URL of [name] relative to [base]: an absolute name is kept as it is, otherwise it is
 * appended to the base directory.
 */
fun resolveUrl(base: String, name: String): String = when {
    name.startsWith("http://") || name.startsWith("https://") -> name
    base.endsWith("/") || base.isEmpty() -> base + name.removePrefix("/")
    else -> "$base/" + name.removePrefix("/")
}
