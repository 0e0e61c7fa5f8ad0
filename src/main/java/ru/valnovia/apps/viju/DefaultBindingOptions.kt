package ru.valnovia.apps.viju

/**
 * The click action of binding delegates whose row click does nothing; the rows wire their own
 * listeners (buttons, menus).
 */
object DefaultBindingOptions : (Any?) -> Unit {

    override fun invoke(item: Any?) = Unit

    /** This object, under the name Java-style callers use. */
    val INSTANCE: DefaultBindingOptions
        get() = this
}
