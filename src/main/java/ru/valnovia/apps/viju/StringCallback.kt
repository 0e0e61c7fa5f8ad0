/*
 * A single-method callback for a nullable string, so a Kotlin lambda can implement it.
 */
package ru.valnovia.apps.viju

internal fun interface StringCallback {

   fun accept(str: String?)

}
