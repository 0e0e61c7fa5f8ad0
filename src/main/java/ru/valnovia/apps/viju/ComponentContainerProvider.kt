package ru.valnovia.apps.viju

/**
 * The screens' name for the application's registry provider.
 */
typealias ComponentContainerProvider = RegistryProvider
