package ru.valnovia.apps.viju

/**
 * The click action of rows whose click does nothing (the row handles its own buttons).
 */
object DefaultItemMatcher : (Any?) -> Unit {

    override fun invoke(item: Any?) = Unit

    /** This object, under the name Java-style callers use. */
    val INSTANCE: DefaultItemMatcher
        get() = this
}
