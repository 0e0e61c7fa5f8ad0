package ru.valnovia.apps.viju

import android.view.View
import android.widget.TextView
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.TimeView

/*
 * TimeView's texts as properties (the view has only setters), as the player screen writes them.
 */

var TimeView.currentTime: String
    get() = findViewById<TextView>(R.id.current_time).text.toString()
    set(value) = setCurrentTime(value)

/**
 * An empty divider hides it.
 */
var TimeView.divider: String
    get() = findViewById<TextView>(R.id.divider).text.toString()
    set(value) = setDivider(value)

var TimeView.fullTime: String
    get() = findViewById<TextView>(R.id.full_time).text.toString()
    set(value) = setFullTime(value)

/**
 * Fades the view in when [show] is true and out when false (see [animateVisibility]).
 */
fun View.fadeIn(show: Boolean) = animateVisibility(show)
