/*
 * Walks a JsonArray by position, using each element's index as a decimal string tag and parsing
 * the tag back to fetch the element.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json

internal class JsonArrayDecoder(
    json: Json,
    value: JsonArray,
) : b0(json, value, null) {

    private val array: JsonArray = value
    private val size: Int = value.size
    /**
     * Starts before the first element: for three elements n returns 0, 1, 2, then -1.
     */
    private var currentIndex: Int = -1

    override fun X(tag: String): JsonElement = array[tag.toInt()]

    override fun Z(desc: SerialDescriptor, index: Int): String {
        return "$index"
    }

    override fun n(descriptor: SerialDescriptor): Int {
        while (currentIndex < size - 1) {
            currentIndex++
            return currentIndex
        }
        // every element has been decoded
        return -1
    }

    override fun c0(): JsonElement = array
}
