/*
 * Json builder settings that accept lenient syntax and ignore unknown keys.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonBuilder

val JsonSettings: JsonBuilder.() -> Unit = {
    isLenient = true
    ignoreUnknownKeys = true
}
