package ru.valnovia.apps.viju

import kotlinx.serialization.json.Json

/**
 * The one JSON configuration of the backend's bodies (SharedInstanceProvider hands it out): the
 * app's default JSON (DefaultJsonFactory) with the app's lenient reading (JsonSettings), and an
 * absent field read as null.
 */
object ListonHostnameChangeListener {
    val descriptor: Json = Json(DefaultJsonFactory().json) {
        JsonSettings(this)
        explicitNulls = false
    }
}
