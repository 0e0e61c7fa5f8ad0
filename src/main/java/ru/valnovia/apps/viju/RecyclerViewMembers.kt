package ru.valnovia.apps.viju

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// RecyclerView members under the short names the callers use; each hands on to the public API.

fun LinearLayoutManager.j1(): Int = findFirstVisibleItemPosition()

fun LinearLayoutManager.g1(): Int = findFirstCompletelyVisibleItemPosition()

fun LinearLayoutManager.k1(): Int = findLastVisibleItemPosition()

fun LinearLayoutManager.v(position: Int): View? = findViewByPosition(position)

val LinearLayoutManager.p: Int
    get() = orientation

fun RecyclerView.h(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

fun RecyclerView.l0(position: Int) = smoothScrollToPosition(position)

/**
 * The holder's position in its adapter.
 */
fun RecyclerView.ViewHolder.l(): Int = bindingAdapterPosition
