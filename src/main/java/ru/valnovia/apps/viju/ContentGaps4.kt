package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment

/** The season's number (the position it is mapped to from Season.number). */
val UiContent.number: Int get() = position

/** Tags the fragment for its component (see [setScreenTag]). */
fun Fragment.applyTag(tag: String) = setScreenTag(tag)
