package ru.valnovia.apps.viju

import kotlinx.serialization.json.Json

/**
 * The one JSON configuration of the backend's bodies (SharedInstanceProvider hands it out): the
 * app's default JSON (DefaultJsonFactory), read leniently, with an absent field read as null.
 */
object ListonHostnameChangeListener {
    val descriptor: Json = Json(DefaultJsonFactory().json) {
        isLenient = true
        explicitNulls = false
    }
}
