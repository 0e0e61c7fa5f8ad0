/*
 * Callback that passes each received list to the PaymentMethodFragment's view model through
 * updateItems.
 */
package ru.valnovia.apps.viju

internal class ListUpdateHandler2(private val owner: PaymentMethodFragment) : OneArgFunction<List<Any?>, Unit> {
    override operator fun invoke(list: List<Any?>) {
        owner.viewModel.updateItems(list)
    }
}
