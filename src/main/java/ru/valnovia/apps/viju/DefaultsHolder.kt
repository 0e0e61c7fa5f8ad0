/*
 * Holds one shared serial module built from four empty maps.
 */
package ru.valnovia.apps.viju

object DefaultsHolder {

    val defaults = SerialModuleImpl(emptyMap(), emptyMap(), emptyMap(), emptyMap())
}
