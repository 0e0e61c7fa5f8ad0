/*
 * Hands each received list to the fragment adapter's addItems with the flag true.
 */
package ru.valnovia.apps.viju

class SerialsListUpdater(private val viewModel: OfferInfoFragment) : (List<DisplayListItem>) -> Unit {
/**
 * The cast throws ClassCastException if the adapter value is any other type.
 */
override fun invoke(it: List<DisplayListItem>) {
    ( viewModel.adapter.value as AdapterDelegatesAdapter).addItems(it, true)
}
}
