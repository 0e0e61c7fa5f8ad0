package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonElement

/**
 * Decoder that also exposes the content info and its raw JSON element.
 */
interface ContentDetailsSource : Decoder, CompositeDecoder {
    fun getContentInfo(): Json
    fun getJsonContent(): JsonElement
}
