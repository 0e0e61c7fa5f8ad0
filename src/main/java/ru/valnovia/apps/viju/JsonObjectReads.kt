package ru.valnovia.apps.viju

import org.json.JSONArray
import org.json.JSONObject

/*
 * JSONObject's optional reads on the JsonObject2 wrapper, for the settings parsers
 * (ErrorClassification, KeyedStringList).
 */

/** The array under [name]; a missing or non-array value reads as an empty array. */
fun JsonObject2.optJSONArray(name: String): JsonArray2 = JsonArray2(json.optJSONArray(name) ?: JSONArray())

/** The int under [name], 0 when missing or not a number. */
fun JsonObject2.optInt(name: String): Int = json.optInt(name)

/** The object under [name], null when missing or not an object. */
fun JsonObject2.optJSONObject(name: String): JSONObject? = json.optJSONObject(name)

/** The keys of the object. */
fun JsonObject2.keys(): Iterator<String> = json.keys()

/** A JSON array whose object items read as [JsonObject2]. */
class JsonArray2(val json: JSONArray) {
    fun length(): Int = json.length()

    /** The item at [index] as an object, null when it is not one. */
    fun optObject(index: Int): JsonObject2? = json.optJSONObject(index)?.let { JsonObject2(it) }

    /** The item at [index] as an int, 0 when it is not a number. */
    fun optIntAt(index: Int): Int = json.optInt(index)
}
