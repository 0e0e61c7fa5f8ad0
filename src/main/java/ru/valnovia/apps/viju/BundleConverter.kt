/*
 * Converts a JSONObject into an Android Bundle. Nested objects are handled by recursion, and every
 * other value goes to a converter chosen by its exact runtime class. The converter table is filled
 * once, in the object's initializer, and Kotlin runs that initializer on first access, before
 * toBundle can be called.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import org.json.JSONArray as JsonArray
import org.json.JSONObject as JsonObject

object BundleConverter {

  /**
   * Keyed by exact class, because lookup uses value.javaClass: a subclass, or any type without an
   * entry, finds no converter.
   */
  private val converters = HashMap<Class<*>, ValueBundler>()

  @JvmStatic
  fun toBundle(jsonObject: JsonObject): Bundle {
    val result = Bundle()
    for (key in jsonObject.keys()) {
      val value = jsonObject[key]

      // JSON nulls are skipped, so the key is absent from the result instead of being stored as
      // null.
      if (value === JsonObject.NULL) {
        continue
      }

      // Each nested object becomes its own Bundle stored under the key, to any depth.
      if (value is JsonObject) {
        result.putBundle(key, toBundle(value))
        continue
      }

      // Any value with no registered converter, such as a BigDecimal, raises
      // IllegalArgumentException naming its class, and this aborts the whole conversion.
      converters[value.javaClass]?.putValue(result, key, value)
        ?: throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
    }
    return result
  }

  /**
   * This block runs after the converters property is set, because Kotlin runs initializers in
   * declaration order. The boxed javaObjectType classes are needed because JSON values arrive as
   * java.lang.Boolean, Integer, Long and Double objects.
   */
  init {
    converters[Boolean::class.javaObjectType] = object :
      ValueBundler {
      override fun putValue(bundle: Bundle, key: String, value: Any) {
        bundle.putBoolean(key, value as Boolean)
      }
    }

    converters[Int::class.javaObjectType] = object :
      ValueBundler {
      override fun putValue(bundle: Bundle, key: String, value: Any) {
        bundle.putInt(key, value as Int)
      }
    }

    converters[Long::class.javaObjectType] = object :
      ValueBundler {
      override fun putValue(bundle: Bundle, key: String, value: Any) {
        bundle.putLong(key, value as Long)
      }
    }

    converters[Double::class.javaObjectType] = object :
      ValueBundler {
      override fun putValue(bundle: Bundle, key: String, value: Any) {
        bundle.putDouble(key, value as Double)
      }
    }

    converters[String::class.java] = object : ValueBundler {
      override fun putValue(bundle: Bundle, key: String, value: Any) {
        bundle.putString(key, value as String)
      }
    }

    converters[Array<String>::class.java] = object :
      ValueBundler {
      override fun putValue(bundle: Bundle, key: String, value: Any) {
        throw IllegalArgumentException("Unexpected type from JSON")
      }
    }

      converters[JsonArray::class.java] = object :
      ValueBundler {
      override fun putValue(bundle: Bundle, key: String, value: Any) {
        val json = value as JsonArray
        val result = ArrayList<String>()

        if (json.length() == 0) {
          bundle.putStringArrayList(key, result)
          return
        }

        // Only string elements are accepted. For example, ["a", 1] throws on the second element,
        // so nothing is stored for that key.
        for (i in 0 until json.length()) {
          val element = json[i]
          if (element is String) {
            result.add(element)
          } else {
            throw IllegalArgumentException("Unexpected type in an array: ${element.javaClass}")
          }
        }

          bundle.putStringArrayList(key, result)
      }
    }
  }

  interface ValueBundler {
    fun putValue(bundle: Bundle, key: String, value: Any)
  }
}
