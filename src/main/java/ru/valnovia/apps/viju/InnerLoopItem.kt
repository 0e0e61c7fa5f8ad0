package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Main page row with video moments shown in a looping pager (the promo block).
 */
@Parcelize
data class InnerLoopItem(val items: List<UiVideoMoment>) : ParcelableItem
