package ru.valnovia.apps.viju

/**
 * Open for extension and adds nothing to RootComponent.
 */
interface BaseComponent : AppComponentBase
