package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView

/**
 * Which moment row the tape lays its moments out with: KinomsTapeDelegate's, or (the alternative
 * layout) KinomsTapeAdapterDelegate's.
 */
class TapeLayoutConfig(private val alternativeLayout: Boolean) {
    fun useAlternativeLayout(): Boolean = alternativeLayout
}

/** The tape's layout: its adapter (KinomsAdapterConfig) lays the moments out with KinomsTapeDelegate's rows. */
fun KinomsTapeViewModel.getLayoutConfig(): TapeLayoutConfig = TapeLayoutConfig(alternativeLayout = false)

/** The holder of the row laid out at [position], or null when no row is there. */
fun RecyclerView.G(position: Int): RecyclerView.ViewHolder? = findViewHolderForLayoutPosition(position)

/** Shows the row's preview and video in [scale]. */
fun KinomsTapeAdapterDelegate.KinomsTapeViewHolder.applyScaleMode(scale: ScaleMode) = applyScale(scale)
