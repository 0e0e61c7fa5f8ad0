package ru.valnovia.apps.viju

/**
 * Registry key of the root activity's component.
 */
interface RouterHost : AppComponentBase {

    interface Factory
}
