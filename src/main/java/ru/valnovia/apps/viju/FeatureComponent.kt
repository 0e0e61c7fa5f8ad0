package ru.valnovia.apps.viju

/**
 * A feature's component; AppComponentProvider hands out its factory.
 */
interface FeatureComponent : AppComponentBase {

    interface Factory
}
