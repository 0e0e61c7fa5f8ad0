package ru.valnovia.apps.viju

/**
 * Parameter maps of analytics events.
 */
object EventParams {

    /**
     * One-entry map [key] -> [param]. [value] is the caller's argument named [name]; a null one
     * fails with the name of that argument.
     */
    @JvmStatic
    fun create(value: String?, name: String, key: String, param: String): Map<String, String> {
        requireNotNull(value) { "Parameter specified as non-null is null: parameter $name" }
        return mapOf(key to param)
    }
}

/**
 * Map of analytics parameters built from key/value pairs, in the order given.
 */
object MapFactory {

    @JvmStatic
    fun createMap(vararg pairs: Pair2<String, String>): Map<String, String> = mapOf(*pairs)

    @JvmStatic
    fun create(vararg pairs: Pair2<String, String>): Map<String, String> = mapOf(*pairs)
}

/**
 * Analytics parameters with a single entry.
 */
object SingleParamMapper {

    @JvmStatic
    fun map(key: String, value: String): Map<String, String> = mapOf(key to value)

    @JvmStatic
    fun create(key: String, value: String): Map<String, String> = mapOf(key to value)
}

/** Map holding the single entry [pair]. */
fun <K, V> singletonMap(pair: Pair2<K, V>): Map<K, V> = mapOf(pair)
