/*
 * Holds a JsonBuilder configuration block that sets three builder flags to true.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonBuilder

internal val JsonSettings2: JsonBuilder.() -> Unit = {
    c = true
    h = true
    f = true
}
