package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * The next-page row at the end of the similar-content list: a progress while [isLoading],
 * otherwise a button to load the page again.
 */
@Parcelize
data class RefreshItem(val isLoading: Boolean) : ParcelableModel
