/*
 * Configures a delegates adapter from a MenuListDialogFragment: invoke registers the fragment's
 * menuState as the item delegate and loads its menuList.
 */
package ru.valnovia.apps.viju

internal class DelegateAdapterBuilder(private val fragment: MenuListDialogFragment) : Function1<AdapterDelegatesAdapter<Any?>, Unit> {
    override fun invoke(adapter: AdapterDelegatesAdapter<Any?>) {
        // Both casts throw ClassCastException if menuState is not a MenuItemDelegate or menuList
        // is not a List.
        val delegate = fragment.menuState as MenuItemDelegate
        adapter.addDelegate(delegate)
        adapter.addItems(fragment.menuList as List<*>, false)
    }

    companion object {
        /**
         * A new delegates adapter set up by [config] (as [buildAdapter]).
         */
        fun <T> build(config: (AdapterDelegatesAdapter<T>) -> Unit): AdapterDelegatesAdapter<T> = buildAdapter(config)
    }
}
