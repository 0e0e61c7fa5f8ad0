package ru.valnovia.apps.viju

class DelegateAdapterBuilder(private val fragment: MenuListDialogFragment) : Function1<AdapterDelegatesAdapter, Unit> {
    override fun invoke(adapter: AdapterDelegatesAdapter) {
        // Throws ClassCastException unless the stored value is a MenuItemDelegate.
        val delegate = fragment.menuStateProperty.value as MenuItemDelegate
        adapter.addDelegate(delegate)
        // The items come from PROPERTIES index 2 and must be a List.
        adapter.addItems(fragment.menuRequestKeyProperty.getValue(fragment, MenuListDialogFragment.PROPERTIES[2]) as List<*>, false)
    }
}
