package ru.valnovia.apps.viju

import kotlin.reflect.KClass

/**
 * Application-wide component container: one entry per component type.
 */
class Registry {
    val providers: MutableMap<KClass<*>, ProviderEntry<out AppComponentBase>> = HashMap()

    /**
     * The same map, under the name the screens' lookup uses.
     */
    val components: Map<KClass<*>, ProviderEntry<out AppComponentBase>>
        get() = providers
}
