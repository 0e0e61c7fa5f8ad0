/*
 * Shows a screen for picking the values of one catalog filter. The fragment's argument bundle
 * builds a component, and that component supplies the factory for FilterViewModel2. Once the view
 * exists, the toolbar, search field and buttons pass user actions to the view model or to helper
 * listener objects. Each view model stream is collected into a handler object that updates the
 * view, and the list uses a two-delegate adapter.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod

import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding.SelectableFilterFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.createViewModelLazy

class SelectableFilterFragment :
    Fragment(R.layout.selectable_filter_fragment) {

    val binding: SelectableFilterFragmentBinding by viewBinding(
        SelectableFilterFragmentBinding::class.java,
        CreateMethod.BIND
    )
    /**
     * The component is built lazily from the arguments, so requireArguments() is first called only
     * when the view model is created.
     */
    private val component: SelectableFilterComponent by FragmentComponentProviderProperty(
        SelectableFilterComponent::class,
        lazy {
            // A missing filter falls back to a copy of UiMultipleFilter.DEFAULT, and a missing
            // title falls back to an empty string. A missing type key reads as 0, which selects
            // the first FilterType. An index outside FilterType.values() throws.
            dependenciesOf(
                router,
                FilterViewModel2.Params(
                    requireArguments().getParcelable<UiMultipleFilter>("multiple_filter_argument_key")
                        ?: UiMultipleFilter.DEFAULT.copy(),
                    FilterType.values()[requireArguments().getInt("selectable_filter_type_key")],
                    requireArguments().getString("title_key") ?: "",
                    requireArguments().getBoolean("is_show_search_button_key"),
                    requireArguments().getParcelableArrayList("selectable_items_key") ?: emptyList(),
                    requireArguments().getParcelable("all_raw_selectable_filters_key"),
                )
            )
        },
        false
    )
    /**
     * The view model is scoped to this fragment's viewModelStore. Its factory is created from the
     * component's view model provider.
     */
    internal val viewModel: FilterViewModel2 by createViewModelLazy(
        FilterViewModel2::class,
        { viewModelStore },
        factoryProducer = { ProvidedViewModelFactory(component.viewModelProvider()) }
    )

    /** The view model for Java callers (the toolbar's search item, ActionListener). */
    fun getViewModel(): FilterViewModel2 = viewModel
    /**
     * The adapter is created once per fragment instance and is reused when the view is recreated.
     * It is attached to the list at the end of onViewCreated.
     */
    internal val adapterProvider by lazy {
        AdapterDelegatesAdapter(
            MixedItemDelegate(),
            SelectableItemDelegate(FilterSourceWrapper(this), 1),
        )
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard so it does not stay open after the screen stops.
        binding.searchView.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()

        binding.toolbar.run {
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            setOnMenuItemClickListener(ActionListener(this@SelectableFilterFragment))
        }
        // Every stream is collected with viewLifecycleOwner, which ties collection to the view
        // rather than to the fragment.
        viewModel.state.collectIn(viewLifecycleOwner, SearchVisibilityHandler(this))
        viewModel.loading.collectIn(viewLifecycleOwner, SearchClearVisibilityHandler(this))
        viewModel.events.collectIn(viewLifecycleOwner, ItemsObserver(this))
        viewModel.items.collectIn(viewLifecycleOwner, SelectionObserver(this))
        viewModel.selection.collectIn(viewLifecycleOwner, RefreshOnClick(this))
        viewModel.hasSelected.collectIn(viewLifecycleOwner, FilterButtonsEnabler(this))
        viewModel.showSearchButton.collectIn(viewLifecycleOwner, SearchMenuVisibility(this))
        viewModel.title.collectIn(viewLifecycleOwner, TitleSetter(this))

        binding.run {
            searchView.run {
                addTextChangedListener(SearchTextWatcher2(this@SelectableFilterFragment))
                setOnEditorActionListener(EditorActionListener(searchView))
            }
            buttonClearSearch.setOnClickListener {
                // Setting the text to null clears the field, which also notifies the text watcher
                // added above.
                binding.searchView.text = null
            }
            buttonReset.setOnClickListener {
                viewModel.reset()
            }
            buttonShow.setOnClickListener {
                viewModel.show()
            }
        }

        binding.recyclerView.adapter = adapterProvider
    }

    companion object
}
