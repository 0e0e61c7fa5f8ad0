package ru.valnovia.apps.viju

/**
 * Component of the settings feature; AppComponentProvider hands out its factory.
 */
interface SettingsComponent : AppComponentBase {

    interface Factory
}
