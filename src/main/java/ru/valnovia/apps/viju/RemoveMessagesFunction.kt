/*
 * Ignores its argument and removes every LoadingToken from the catalog adapter. filterIsInstance
 * copies the matches first, so each removal does not disturb the iteration.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.LoadingToken as MessageItem

class RemoveMessagesFunction(private val presenter: TabItemFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.getCatalogAdapter().items.filterIsInstance<MessageItem>()
            .forEach { presenter.getCatalogAdapter().removeItem(it) }
    }
}
