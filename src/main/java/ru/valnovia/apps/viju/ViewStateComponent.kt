package ru.valnovia.apps.viju

/**
 * The view state's component; AppComponentProvider hands out its factory.
 */
interface ViewStateComponent : AppComponentBase {

    interface Factory
}
