/*
 * Submits a received item list to the owner's configValue, passing true.
 */
package ru.valnovia.apps.viju

class ListSubmitHandler(private val owner: PagerController) : (List<ItemDetailsPparam>) -> Unit {
    override fun invoke(value: List<ItemDetailsPparam>) {
        owner.configValue.submitItems(value, true)
    }
}
