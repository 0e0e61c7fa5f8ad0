package ru.vellanix.apps.tv1000play.model.models.content

/**
 * The lowercase string lives in apiValue, not in the constant name, so renaming a constant leaves
 * it unchanged.
 */
enum class ContentType(@JvmField val apiValue: String) {
    MOVIE("movie"),
    SERIAL("serial"),
    SEASON("season"),
    EPISODE("episode");
}
