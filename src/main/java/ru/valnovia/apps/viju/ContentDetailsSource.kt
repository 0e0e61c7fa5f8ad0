/*
 * Combines Decoder and CompositeDecoder with getters for a kotlinx Json instance and a
 * JsonElement.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json

interface ContentDetailsSource : Decoder, CompositeDecoder {
    fun getContentInfo(): Json
    fun getJsonContent(): JsonElement
}
