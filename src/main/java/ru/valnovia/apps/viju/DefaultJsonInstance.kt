package ru.valnovia.apps.viju

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * A Json built from Json.Default with the configuration config applies to its builder.
 */
class DefaultJsonInstance(config: (JsonBuilder) -> Unit) {
    val json: Json = Json(builderAction = config)
}
