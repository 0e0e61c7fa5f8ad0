/*
 * A component contract exposing a resources provider and a config provider.
 */
package ru.valnovia.apps.viju

interface ResourcesComponent : AppComponentBase {

    val resourcesProvider: ResourcesProvider

    val configProvider: ConfigProvider
}
