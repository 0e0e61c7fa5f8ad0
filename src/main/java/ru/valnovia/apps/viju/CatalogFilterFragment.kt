/*
 * Shows the catalog filter screen. Its dependency component is built from the router and the
 * fragment arguments: the current multiple filter plus genre and country lists. The view model
 * comes from that component's factory. Once the view exists, tab, toolbar and button events go to
 * the view model or the router. Three view-model flows drive the adapter, the tab list and the
 * selected tab. Results posted under the selectable request key are handled by a separate
 * listener.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding.CatalogFilterFragmentBinding
import org.koin.core.parameter.parametersOf

class CatalogFilterFragment : Fragment(R.layout.catalog_filter_fragment) {
    val binding by viewBinding<CatalogFilterFragmentBinding>()
    private val component: CatalogFilterComponent by FragmentComponentProviderProperty(
        CatalogFilterComponent::class,
        lazy {
            // A missing filter argument falls back to a copy of DEFAULT, and missing genre or
            // country lists fall back to empty lists, so Params is always built.
            val filter = requireArguments().getParcelable<UiMultipleFilter>("multiple_filter_argument_key")
                ?: UiMultipleFilter.DEFAULT.copy()
            val genres: List<UiGenreItem> =
                requireArguments().getParcelableArrayList<UiGenreItem>("genres_key") ?: emptyList()
            val countries: List<UiCountryItem> =
                requireArguments().getParcelableArrayList<UiCountryItem>("countries_key") ?: emptyList()
            parametersOf(
                router,
                FilterViewModel.Params(
                    filter,
                    genres,
                    countries
                )
            )
        },
        false
    )
    val viewModel: FilterViewModel by viewModels {
        ComponentViewModelFactory(component.viewModelFactory())
    }
    /**
     * Lazy, so the component, and with it the arguments, is first read when the adapter is used.
     */
    internal val adapter by lazy {
        AdapterDelegatesAdapter(
            FilterSelectableDelegate(
                component.resourcesProvider(),
                FilterSelectionHandler(this@CatalogFilterFragment)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsetsPadding(view)
        binding.tab.setTabCallback(TabSelectionListener2(this))
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { router.goBack() }
        binding.buttonReset.setOnClickListener { viewModel.processButtonReset() }
        binding.buttonFilters.setOnClickListener { viewModel.processButtonFilter() }
        viewModel.filters.collectIn(viewLifecycleOwner, AdapterUpdater(adapter))
        viewModel.items.collectIn(viewLifecycleOwner, TabsUpdater(this))
        viewModel.selectedIndex.collectIn(viewLifecycleOwner, SelectionUpdater(this))
        setFragmentResultListener("selectable_request_code", FilterResultListener(this))
    }

    companion object
}
