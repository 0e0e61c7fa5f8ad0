package ru.valnovia.apps.viju

internal class ListUpdateAction(private val host: AccountFragment) :
    Function1<List<AdapterItem>, Unit> {
    /**
     * Reading adapterLazy.value creates the adapter if needed. The cast throws if it is not an
     * AdapterDelegatesAdapter.
     */
    override fun invoke(items: List<AdapterItem>) {
        (host.adapterLazy.value as AdapterDelegatesAdapter).addItems(items, doNotCopy = true)
    }
}
