package ru.valnovia.apps.viju

import android.content.res.Resources

/**
 * Component of the playlist page. Registered under the MediaSource key.
 */
interface PlaylistPageComponent : AppComponentBase {
    fun viewModelFactory(): PlaylistViewModel
    fun resources(): Resources
    fun imageLoader(): ImageLoader
    fun videoPlayer(): PlayerHandle
}
