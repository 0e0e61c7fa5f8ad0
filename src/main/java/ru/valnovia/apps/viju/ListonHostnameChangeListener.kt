package ru.valnovia.apps.viju

import kotlinx.serialization.json.Json

/**
 * The one JSON configuration of the backend's bodies (SharedInstanceProvider hands it out):
 * unknown keys are skipped, a null for a non-null field with a default takes the default, and an
 * absent field reads as null.
 */
object ListonHostnameChangeListener {
    val descriptor: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
    }
}
