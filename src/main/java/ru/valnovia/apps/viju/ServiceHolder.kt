/*
 * Global mutable slot for one SnackbarPresenter, null until something assigns it.
 */
package ru.valnovia.apps.viju

object ServiceHolder {
    @JvmField
    var instance: SnackbarPresenter? = null
}
