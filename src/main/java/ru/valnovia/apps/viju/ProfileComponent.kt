package ru.valnovia.apps.viju

/**
 * Component of the profile feature; AppComponentProvider hands out its factory.
 */
interface ProfileComponent : AppComponentBase {

    interface Factory
}
