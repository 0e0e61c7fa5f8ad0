/*
 * Applies a main-items update to the fragment's adapter, appending or replacing as the update
 * says. It then mirrors the adapter's items into the owner. A null adapter leaves items null.
 */
package ru.valnovia.apps.viju

class StateUpdateAction(private val owner: MainFragment) : Function1<MainViewModel.SetMainItems, Unit> {
    override fun invoke(update: MainViewModel.SetMainItems) {
        owner.adapter?.addItems(items = update.items, replaceOld = update.replace)
        owner.items = owner.adapter?.items
    }
}
