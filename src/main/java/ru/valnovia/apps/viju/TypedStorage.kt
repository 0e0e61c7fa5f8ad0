package ru.valnovia.apps.viju

interface TypedStorage : yr3 {
    /**
     * Values are stored as strings produced by the given serializer.
     */
    fun <T> encodeValue(serializer: TypedSerializer<in T>, value: T): String
    fun <T> decodeValue(deserializer: Serializer<T>, string: String): T
}
