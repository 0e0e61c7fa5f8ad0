/*
 * Configures the Json builder: it sets flags c, h and f to true and flag a to false.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.c = true
        json.h = true
        json.f = true
        json.a = false
    }
}
