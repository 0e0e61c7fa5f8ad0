package ru.valnovia.apps.viju

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow

/** A scope of its own on the main thread, for a helper that outlives no screen (MainScope). */
fun createMainScope(): CoroutineScope = MainScope()

/** Collects the flow while [owner] is alive (collectIn). */
fun <T> Flow<T>.on(owner: LifecycleOwner, action: (T) -> Unit) = collectIn(owner, action)

/** Pads [view] by the window insets on all four sides (applyInsetsPadding). */
fun applyWindowInsets(view: View) = applyInsetsPadding(view)

/** Pads the view by the window insets on all four sides. */
@JvmName("applyWindowInsetsExtension")
fun View.applyWindowInsets() = applyInsetsPadding(this)

/** The list adapter made of adapter delegates. */
internal typealias DelegatesAdapter<T> = AdapterDelegatesAdapter<T>
