package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/*
 * The parts the tab screen's delegate set-up (ButtonsDelegateBuilder) adds to its adapter.
 */

/**
 * Adds a delegate that takes a wider item list than the adapter holds (a video-moment row takes
 * any item), as the constructor of [AdapterDelegatesAdapter] does.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> AdapterDelegatesAdapter<T>.addDelegate(delegate: AdapterDelegate<in List<T>>) =
    addDelegate(delegate as AdapterDelegate<List<T>>)

/**
 * The button actions of the partner widget, handed to the tab's view model.
 */
class PremierButtonViewModelDelegate(val viewModel: TabContentItemViewModel)

/**
 * The row of the partner widget shown with the video moments of a tab.
 *
 * No item of this version's tab lists is such a widget (they hold contents, video moments and the
 * loading row), and no layout for it exists, so this delegate takes none of the items.
 */
internal class PremierWidgetForVideoMomentAdapter(
    @Suppress("unused") private val vm: PremierButtonViewModelDelegate
) : AdapterDelegate<List<UiCatalogItem>>() {

    override fun isForViewType(items: List<UiCatalogItem>, position: Int): Boolean = false

    /** Never asked for: no item is of this row's type. An empty row. */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(
        items: List<UiCatalogItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit
}
