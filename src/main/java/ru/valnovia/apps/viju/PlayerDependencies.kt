/*
 * Component contract that exposes player dependencies, with nested Marker and Factory interfaces.
 */
package ru.valnovia.apps.viju

interface PlayerDependencies: AppComponentBase {
    fun getPlaybackState(): TabContentItemViewModel
    fun getStreamSource(): ResourcesProvider
    fun getClock(): ImageLoader
    fun getMomentRepository(): PlayerHandle
    interface Marker

    interface Factory
}
