package ru.valnovia.apps.viju

/**
 * Registry entry for one component type: builds the component with its factory the first time a
 * screen tag asks for it and hands the same instance to that tag until the tag is removed.
 */
typealias ProviderEntry<T> = ViewModelCache<T>
