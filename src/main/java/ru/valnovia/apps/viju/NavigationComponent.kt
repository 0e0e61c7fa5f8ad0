package ru.valnovia.apps.viju

/**
 * The navigation's component; AppComponentProvider hands out its factory.
 */
interface NavigationComponent : AppComponentBase {

    interface Factory
}
