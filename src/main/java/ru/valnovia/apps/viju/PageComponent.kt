package ru.valnovia.apps.viju

/**
 * A page's component; AppComponentProvider hands out its factory.
 */
interface PageComponent : AppComponentBase {

    interface Factory
}
