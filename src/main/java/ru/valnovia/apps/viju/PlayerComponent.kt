package ru.valnovia.apps.viju

/**
 * Component of the player feature; AppComponentProvider hands out its factory.
 */
interface PlayerComponent : AppComponentBase {

    interface Factory
}
