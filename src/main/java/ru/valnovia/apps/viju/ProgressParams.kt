package ru.valnovia.apps.viju

import androidx.annotation.ColorInt

/**
 * Settings of the progress spinner a button shows while loading. A null colour leaves the
 * spinner's own colours.
 */
class ProgressParams {
    @ColorInt
    var color: Int? = null
}
