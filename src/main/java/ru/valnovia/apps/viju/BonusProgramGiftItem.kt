package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Main page banner of the bonus program gift, with its text.
 */
@Parcelize
data class BonusProgramGiftItem(val title: String) : ParcelableItem
