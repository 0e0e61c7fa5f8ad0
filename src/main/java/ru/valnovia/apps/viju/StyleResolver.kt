package ru.valnovia.apps.viju

/**
 * The style that the chat's screens use for a style of theirs: the one registered for it in
 * ThemeAttrs, or the style itself.
 */
object StyleResolver {
    @JvmStatic
    fun resolveStyle(styleId: Int): Int = ThemeAttrs.resolveAttr(styleId)
}
