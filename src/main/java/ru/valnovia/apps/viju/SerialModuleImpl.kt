/*
 * A serializer module built from four lookup maps keyed by Kotlin class. register copies the
 * contextual, polymorphic and default-deserializer entries into a collector. create, lookup and
 * wrap answer queries straight from the same maps, without a collector.
 */
package ru.valnovia.apps.viju

import kotlin.reflect.KClass

class SerialModuleImpl(
    @JvmField val classSerializers: Map<KClass<*>, Evaluable>,
    @JvmField val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, Serializer<*>>>,
    @JvmField val polymorphicDeserializers: Map<KClass<*>, Map<String, Serializer<*>>>,
    @JvmField val defaultDeserializers: Map<KClass<*>, Function1<String, Deserializer<*>>>
) : ValueFactory() {

    override fun register(collector: ModuleCollector) {
        // Only Placeholder and Unsupported entries are registered, each with a null serializer; an
        // Evaluable of any other subtype is skipped.
        classSerializers.forEach { cls, evaluable ->
            when (evaluable) {
                is Evaluable.Placeholder -> collector.addContextual(cls, null)
                is Evaluable.Unsupported -> collector.addContextualProvider(cls, null)
            }
        }

        polymorphicSerializers.forEach { baseClass, actualSerializers ->
            actualSerializers.forEach { actualClass, serializer ->
                collector.addPolymorphic(baseClass, actualClass, serializer)
            }
        }

        defaultDeserializers.forEach { baseClass, defaultSerializerProvider ->
            collector.addDefaultDeserializer(baseClass, defaultSerializerProvider)
        }
    }

    /**
     * Evaluates the class's entry with the type-argument serializers; a missing entry, or a result
     * that is not a Serializer, yields null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> create(kClass: KClass<T>, typeArgumentsSerializers: List<Serializer<*>>): Serializer<T>? =
        classSerializers[kClass]?.evaluate(typeArgumentsSerializers) as? Serializer<T>

    /**
     * A serializer registered under the exact class name wins; otherwise the base class's default
     * provider is called with the name, which may be null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> lookup(baseClass: KClass<in T>, serializedClassName: String?): Deserializer<out T>? =
        (polymorphicDeserializers[baseClass]?.get(serializedClassName) as? Serializer<T>)
            ?: (defaultDeserializers[baseClass] as? ((String?) -> Deserializer<out T>?))?.invoke(serializedClassName)

    /**
     * Returns null when value is not an instance of baseClass, or when no serializer is registered
     * under that base for the value's runtime class.
     */
    override fun <T : Any> wrap(baseClass: KClass<in T>, value: T): TypedSerializer<T>? {
        if (!baseClass.java.isInstance(value)) return null
        @Suppress("UNCHECKED_CAST")
        return polymorphicSerializers[baseClass]?.get(value::class) as? TypedSerializer<T>
    }
}
