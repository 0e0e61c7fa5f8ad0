/*
 * Shows a serial's episodes in a grid under a row of season filters. Its dependencies come from a
 * component built on first use from the router and the UiSerial found in the fragment arguments,
 * and the view model is taken from that component's provider. onViewCreated sets up the grid and
 * pads it below the filter bar once heights are measured, attaching the episodes adapter only
 * after that. It then links scrolling to the shadow and toolbar elevation and feeds the view
 * model's flows into the adapters, toolbar title, shimmer and content state handler. Results from
 * player, login and offer screens are passed back to the view model.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.season.databinding.SeasonFragmentBinding
import org.koin.core.parameter.parametersOf

class SeasonFragment : Fragment(R.layout.season_fragment) {

    internal val binding by viewBinding<SeasonFragmentBinding>()

    /**
     * requireNotNull throws when the arguments hold no UiSerial under ARG_SERIES_DATA, so the
     * fragment must be created with that argument before the component is first used.
     */
    private val component: SeasonInjector by FragmentComponentProviderProperty(
        SeasonInjector::class,
        lazy {
            parametersOf(
                router,
                SeasonViewModel.Args(requireNotNull(arguments?.getParcelable<UiSerial>(ARG_SERIES_DATA)))
            )
        },
        false
    )

    /**
     * Getting viewModel first builds the component, because the factory draws from the component's
     * view model provider.
     */
    internal val viewModel by viewModels<SeasonViewModel> {
        ProviderViewModelFactory(component.viewModelProvider)
    }

    /**
     * Clicking a season chip sends only the item's id to the view model.
     */
    private val seasonsAdapter by lazy {
        ListAdapter(
            FilterAdapter(
                component.resourcesProvider,
                { item -> viewModel.onSeasonSelected(item.id) },
                0
            )
        )
    }

    /**
     * The parental control flag is fixed to true here, and clicks pass the whole episode item on.
     */
    internal val episodesAdapter by lazy {
        ListAdapter(
            EpisodeDelegate(
                isParentalControlEnabled = true,
                imageLoader = component.imageLoader,
                resourcesProvider = component.resourcesProvider,
                onEpisodeClicked = { item -> viewModel.onEpisodeClicked(item) }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()
        val recycler = binding.recyclerView.apply {
            setHasFixedSize(true)
            // The column count comes from an integer resource, so resource qualifiers can change
            // it per configuration.
            val spanCount = resources.getInteger(R.integer.serial_episodes_span_count_default)
            layoutManager = GridLayoutManager(requireContext(), spanCount)
        }

        // scroll filtering
        val elev = requireContext().getDimension(R.dimen.toolbar_elevation)

        // This local copy is captured by the posted block and the listener lambdas below.
        val binding = binding
        // The block is posted so heights are measured first. Top padding is the larger of the
        // filter container and toolbar heights, so a 120 px container and a 56 px toolbar give
        // 120.
        binding.seasonFilterContainer.post {
            recycler.updatePadding(
                top = binding.seasonFilterContainer.height.coerceAtLeast(
                    binding.toolbar.height
                )
            )
            // The episodes adapter is attached once the padding is set (as the season screen's
            // posted padding step does).
            recycler.adapter = episodesAdapter
        }

        // When the filter shows, the toolbar gets the elevation from the dimension resource; when
        // it hides, elevation drops to 0.
        recycler.attachScrollFilter(
            binding.seasonFilterContainer,
            filterShowListener = {
                binding.filterShadow.visible = it
                binding.toolbar.elevation = elev
            },
            filterHideListener = {
                binding.filterShadow.invisible = it
                binding.toolbar.elevation = 0f
            }
        )
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This writes the same shadow flag as the scroll filter listeners: it is on
                // whenever the list is scrolled past its top, meaning an offset above 0.
                binding.filterShadow.visible = recycler.computeVerticalScrollOffset() > 0
            }
        })
        binding.filterRecycler.adapter = seasonsAdapter

        with(viewModel) {
            episodes.collectIn(viewLifecycleOwner) {
                episodesAdapter.submitList(it.list)
            }

            seasons.collectIn(viewLifecycleOwner) {
                // The fragment's binding property is named explicitly, and the season title
                // becomes the toolbar title.
                this@SeasonFragment.binding.toolbar.title = it.title
            }

            filters.collectIn(viewLifecycleOwner) {
                seasonsAdapter.submitList(it)
            }

            state.collectIn(viewLifecycleOwner) {
                // The shimmer runs only while the state reports loading.
                updateShimmer(it.isLoading)
            }

            // Content state changes go to SeasonStateHandler, which is given this fragment.
            contentState.collectIn(viewLifecycleOwner, SeasonStateHandler(this@SeasonFragment))
        }

        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        binding.buttonReload.setOnClickListener {
            viewModel.onReloadCurrentSeasonPressed()
        }

        // result listeners
        setResultListener("video_player_request_code") { _, data ->
            viewModel.onPlayerResult(data)
        }
        // Each request key forwards its result data to a matching view model handler, and the
        // first callback argument is ignored.
        setResultListener("login_request_code") { _, data ->
            viewModel.onLoginResult(data)
        }
        setResultListener("offer_request_code") { _, data ->
            viewModel.onOfferResult(data)
        }
    }

    /**
     * Shows and starts the shimmer when true, and hides and stops it when false.
     */
    internal fun updateShimmer(isVisible: Boolean) {
        val shimmer = binding.cardShimmer
        shimmer.setVisibility(isVisible)
        if (isVisible) shimmer.startShimmer() else shimmer.stopShimmer()
    }

    companion object {
        /**
         * Key under which the component setup reads the UiSerial from the arguments.
         */
        private const val ARG_SERIES_DATA = "ARG_SERIES_DATA"
    }
}
