package ru.valnovia.apps.viju

internal class ListUpdateAction(private val host: AccountFragment) :
    Function1<List<AdapterItem>, Unit> {
    /**
     * Reading adapterLazy creates the adapter if needed. The items replace the list's earlier ones.
     */
    override fun invoke(items: List<AdapterItem>) {
        (host.adapterLazy as AdapterDelegatesAdapter<AdapterItem>).addItems(items, clearPrevious = true)
    }
}
