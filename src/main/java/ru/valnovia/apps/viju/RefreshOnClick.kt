/*
 * A click callback that ignores its argument and redraws every row of the owner's adapter, which
 * must be an AdapterDelegatesAdapter.
 */
package ru.valnovia.apps.viju

class RefreshOnClick(private val owner: SelectableFilterFragment) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        val delegatesAdapter = owner.adapterProvider as AdapterDelegatesAdapter<*>
        delegatesAdapter.notifyDataSetChanged()
    }
}
