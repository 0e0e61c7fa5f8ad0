package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Inflates the row [layoutId] into [parent] (not attached) with the style [styleId] laid over the
 * parent's theme (none when 0), and hands its root to [binding].
 */
fun <B> inflateItem(parent: ViewGroup, layoutId: Int, styleId: Int, binding: (View) -> B): B {
    val context = if (styleId != 0) ContextThemeWrapper(parent.context, styleId) else parent.context
    val rootView = LayoutInflater.from(context).inflate(layoutId, parent, false)
    return binding(rootView)
}

/**
 * Inflates [layoutId] with [inflater] in the theme style [styleId] and looks its views up with
 * [createBinding], in the call form of the chat's dialogs.
 */
fun <B> inflateItem(
    inflater: LayoutInflater,
    container: ViewGroup?,
    layoutId: Int,
    styleId: Int,
    createBinding: (View, Int) -> B,
): B = inflater.inflateItem(container, layoutId, styleId, createBinding)
