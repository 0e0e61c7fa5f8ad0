/*
 * Component contract exposing meta and source providers, plus empty nested Tag and Factory
 * interfaces.
 */
package ru.valnovia.apps.viju

interface ContentSource : AppComponentBase {
    val meta: ResourcesProvider
    val source: FilterViewModel
    
    interface Tag

    interface Factory
}
