/*
 * Component interface that hands out a ChannelStateHolder through getState.
 */
package ru.valnovia.apps.viju

interface ScreenContentSource : AppComponentBase {

    fun getState(): ChannelStateHolder

    interface Factory
}
