/*
 * Base for player-specific providers that the generic player frame instantiates by reflection with
 * (Context, AttributeSet) and whose createView result it shows.
 */
package ru.vellanix.apps.tv1000play.core.videoplayer.api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.valnovia.apps.viju.VideoPlayerView2

/**
 * Класс описывающий визуальное отображение [VideoPlayerView] для разлчиных проигрывателей
 *
 */
abstract class AbstractVideoPlayerViewProvider(
    context: Context,
    attrs: AttributeSet?
) : VideoPlayerView2 {

    abstract fun createView(): View
}
