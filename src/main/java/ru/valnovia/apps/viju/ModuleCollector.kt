package ru.valnovia.apps.viju

import kotlin.reflect.KClass

/**
 * What a ValueFactory registers its entries with, one call an entry: a class's contextual
 * serializer or the provider that makes it, each subclass of a polymorphic base with its
 * serializer, and a base's default deserializer, found by the serialized class name.
 */
interface ModuleCollector {
    fun addContextual(kClass: KClass<*>, serializer: Serializer<*>?)
    fun addContextualProvider(kClass: KClass<*>, provider: ((List<Serializer<*>>) -> Serializer<*>)?)
    fun addPolymorphic(baseClass: KClass<*>, actualClass: KClass<*>, serializer: Serializer<*>)
    fun addDefaultDeserializer(baseClass: KClass<*>, provider: (String) -> Deserializer<*>)
}
