package ru.valnovia.apps.viju

import androidx.core.view.WindowInsetsCompat

/**
 * The window insets a view receives, read by side: b() bottom, c() left, d() right and e() top,
 * each the system bars' inset in pixels.
 */
class WindowInsetsState(val insets: WindowInsetsCompat) {

    private val systemBars get() = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    fun b(): Int = systemBars.bottom

    fun c(): Int = systemBars.left

    fun d(): Int = systemBars.right

    fun e(): Int = systemBars.top
}
