package ru.valnovia.apps.viju

/**
 * Component of the downloads feature; AppComponentProvider hands out its factory.
 */
interface DownloadsComponent : AppComponentBase {

    interface Factory
}
