/*
 * Declares a component exposing a renderer, with nested Marker and Factory interfaces.
 */
package ru.valnovia.apps.viju

internal interface RenderableProvider : AppComponentBase {

    val renderer: Renderer

    interface Marker

    interface Factory
}
