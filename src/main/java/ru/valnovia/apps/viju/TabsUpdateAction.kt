/*
 * When invoked, calls onAttached on the owner fragment's listener and does nothing if the listener
 * is null.
 */
package ru.valnovia.apps.viju

class TabsUpdateAction(private val owner: TabItemFragment) : () -> Unit {
    override fun invoke() {
        owner.listener?.onAttached()
    }
}
