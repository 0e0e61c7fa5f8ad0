package ru.valnovia.apps.viju

/**
 * Implemented by the application: serves the component registry.
 */
interface RegistryProvider {
    val registry: Registry

    /**
     * The registry under the name the screens' lookup uses.
     */
    val componentContainer: Registry
        get() = registry
}
