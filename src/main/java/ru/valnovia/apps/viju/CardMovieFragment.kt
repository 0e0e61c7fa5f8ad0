/*
 * Shows a content card screen. Fragment arguments (a content id, an index into ContentKind and a
 * video name) build the component, and the view model is created through that component.
 * onViewCreated binds the view model's observable values to views and to three list adapters,
 * sends clicks to the view model, and listens for results from the player and seasons screens.
 * Each resume restarts a single collector over the my-area and authorization streams, hands it the
 * listsLoaded and listsUpdated flags and then clears them. The video-moments list is registered
 * with a scrollable video helper, which onDestroyView releases.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Job
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding.CardMovieFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper
import ru.valnovia.apps.viju.UiWatchingItem as WatchingItem

class CardMovieFragment : Fragment(R.layout.card_movie_fragment_layout), StateChecker {

    val binding by viewBinding<CardMovieFragmentLayoutBinding>(CreateMethod.BIND)

    /**
     * A missing content id or video name becomes "". The stored int indexes ContentKind.values(),
     * so a value outside 0 until the enum size throws ArrayIndexOutOfBoundsException. If no
     * arguments are set at all, requireArguments throws.
     */
    val component: CardMovieComponent by FragmentComponentProviderProperty(
        CardMovieComponent::class,
        lazy {
            params(
                getRouterAlt(),
                CardMovieViewModel.Params(
                    requireArguments().getString("content_id_key") ?: "",
                    ContentKind.values()[requireArguments().getInt("type_content_key")],
                    requireArguments().getString("video_name_key") ?: ""
                )
            )
        },
        false
    )

    /**
     * The factory reads component, so the first access to viewModel also depends on the fragment
     * arguments being valid.
     */
    val viewModel: CardMovieViewModel by viewModels { BuilderViewModelFactory(component.getViewModelBuilder()) }

    /**
     * Created on first use and released in onDestroyView.
     */
    private val videoHelper by lazy { ScrollableVideoHelper(FlowUtils.newScope()) }

    /**
     * Rebuilt in every onViewCreated and set to null in onDestroyView. The moments observer uses a
     * safe call on it, so updates that arrive while it is null are dropped.
     */
    internal var videoAdapter: AdapterDelegatesAdapter<ParcelableModel>? = null
    /**
     * Lazy, so one adapter lasts as long as the fragment and is attached again to each new view's
     * recycler.
     */
    private val detailsAdapter by lazy {
        AdapterDelegatesAdapter(
            EpisodeAdapter(
                component.getPreviewImage(),
                component.getResourcesProvider(),
                false,
                ItemClickHandler(this)
            )
        )
    }
    private val similarAdapter by lazy {
        AdapterDelegatesAdapter(
            SimilarItemDelegate(
                component.getPreviewImage(),
                component.getResourcesProvider(),
                false,
                onItemClick = VideoActionHandler(this)
            )
        )
    }

    override fun isReady() = true.also { closeScreen() }
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * The last value sent to the activity. setLightSystemBars calls the activity only when the
     * requested value differs. It starts false, so the first call with true is applied.
     */
    private var lightStatusBar = false

    // The collector of the collection and access changes that the last resume started.
    private var myAreaJob: Job? = null

    /**
     * Dismisses the dialog held by ServiceHolder, if there is one, and restores light system bars
     * before navigating back.
     */
    fun closeScreen() {
        ServiceHolder.dialog?.dismiss()
        setLightSystemBars(true)
        viewModel.router.navigate(backCommand())
    }

    override fun onDestroyView() {
        setLightSystemBars(true)
        videoHelper.release()
        videoAdapter = null
        super.onDestroyView()
        offsetListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
    }

    override fun onDestroy() {
        // Cancelled here and not in onPause, so the collector keeps running while the fragment is
        // paused.
        myAreaJob?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            val loaded = listsLoaded
            val updated = listsUpdated
            // The previous resume's collector ends here, so one collector hears the changes.
            myAreaJob?.cancel()
            // Combines my-area changes with the authorization state through MyAreaStateCombiner
            // and collects them in a scope taken from the view model.
            myAreaJob = collectIn(
                CombinedFlow(myAreaRepository.observeMyArea(), sessionRepository.observeAuthorized(), MyAreaStateCombiner(null)),
                coroutineScopeOf(this),
                MyAreaStateCollector(this, loaded, updated)
            )
            listsLoaded = false
            listsUpdated = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsetsPaddingSides(view, InsetSide.BOTTOM)
        binding.image.clipToOutline = true
        val listener = OffsetListener(binding, this)
        offsetListener = listener
        binding.appBarLayout.addOnOffsetChangedListener(listener)
        binding.buttonWatch.setOnClickListener { viewModel.createOrUpdateHistoryItem(0) }
        binding.buttonReload.setOnClickListener { viewModel.retryLoading() }
        binding.episodesContainer.setTitleClickListener { viewModel.handleSelectSeasonRequested() }
        binding.videoMomentsContainer.setTitleClickListener { viewModel.handleVideoMomentsListClicked() }
        binding.similarContainer.setTitleClickListener { viewModel.handleSimilarListClicked() }
        binding.backButton.setOnClickListener { closeScreen() }
        binding.buttonMyCollection.setOnClickListener { viewModel.toggleMyArea() }
        binding.buttonShareContent.setOnClickListener { viewModel.shareCardContent() }
        viewModel.apply {

        // Every observer is tied to viewLifecycleOwner, so it ends with the view and is registered
        // again in the next onViewCreated.
        loadCard.observe(viewLifecycleOwner) { bindCardDetails(it) }
        titleFlow.observe(viewLifecycleOwner) { binding.title.text = it }
        episodesFlow.observe(viewLifecycleOwner) { detailsAdapter.submitList(it) }
        momentsFlow.observe(viewLifecycleOwner) { videoAdapter?.submitList(it) }
        descriptionFlow.observe(viewLifecycleOwner) { binding.description.text = it }
        buttonVisibleFlow.observe(viewLifecycleOwner) { binding.buttonWatch.isVisible = it }
        buttonTextFlow.observe(viewLifecycleOwner) { binding.buttonWatch.text = it }
        relatedItemsFlow.observe(viewLifecycleOwner) { similarAdapter.submitList(it) }
        subtitleFlow.observe(viewLifecycleOwner, binding.videoMomentsContainer::setTitle)
        availabilityTextFlow.observe(viewLifecycleOwner, binding.infoAvailabilityText::setText)
        availabilityVisibleFlow.observe(viewLifecycleOwner) { binding.infoAvailabilityText.isVisible = it }
        availabilityIconFlow.observe(viewLifecycleOwner, ImageAction(this@CardMovieFragment))
        inMyArea.observe(viewLifecycleOwner) { updateMyCollectionIcon(it) }
        // Each emission creates a new ViewedVideoUpdater.
        progressFlow.observe(viewLifecycleOwner) { ViewedVideoUpdater(this@CardMovieFragment).invoke(it) }
        progressVisibleFlow.observe(viewLifecycleOwner) { binding.viewedVideoProgress.isVisible = it }
        messageFlow.observe(viewLifecycleOwner) { binding.similarWarning.text = it }
        uiState.observe(viewLifecycleOwner, CardMovieStateObserver(this@CardMovieFragment))
    }
        binding.episodesRecycler.adapter = detailsAdapter
        // Each view gets a new recycler, so adding the decoration on every onViewCreated does not
        // stack the spacing.
        binding.episodesRecycler.addItemDecoration(SpacingItemDecoration(requireContext(), 0, R.dimen.margin_s))
        binding.similarRecycler.adapter = similarAdapter
        binding.similarRecycler.addItemDecoration(SpacingItemDecoration(requireContext(), 0, R.dimen.margin_s))
        binding.videoMomentRecycler.run {
            videoAdapter = AdapterDelegatesAdapter(
                VideoMomentDelegate(
                    component.getPreviewImage(),
                    false,
                    onPlay = viewModel::playVideoMoment,
                    onShare = viewModel::shareVideoMoment
                )
            )
            adapter = videoAdapter
            // The helper receives the fragment's lifecycle, not the view's lifecycle.
            videoHelper.setup(binding.mainContainer, component.getNavigator(), lifecycle)
            videoHelper.addScrollableView(this)
            androidx.recyclerview.widget.o().a(this)
        }
        binding.viewedVideoProgress.run {
            // mutate() gives this bar its own drawable state, so setting alpha to 0 hides only
            // this thumb.
            this.thumb.mutate().alpha = 0
            // the progress bar is display-only, touches are swallowed
            this.setOnTouchListener { _, _ -> true }
        }
        component.getNavigator().setLoading(true)
        setFragmentResultListener("video_player_request_code") { _, bundle ->
            with(viewModel) {
                val item = bundle.getParcelable<WatchingItem>("watching_item_argument_key")
                // The clear flag is checked first. A bundle with the clear flag true and an item
                // present gives onPlaybackUpdated(null). A bundle with neither changes nothing.
                when {
                    bundle.getBoolean("clear_watching_item_argument_key") -> onPlaybackUpdated(null)
                    item != null                                          -> onPlaybackUpdated(item)
                }
            }
        }
        // The whole result bundle goes to the view model unparsed.
        setFragmentResultListener("seasons_request_code") { _, bundle -> viewModel.onSeasonSelected(bundle) }
        setLightSystemBars(true)
    }

    private fun bindCardDetails(visible: Boolean) {
        with(binding.cardShimmer) {
            // Shows or hides the loading shimmer with animation.
            setVisibleAnimated(visible)
            if (visible) b() else c()
        }
    }

    private fun updateMyCollectionIcon(contained: Boolean) {
        // A contained item is tinted with appColor and any other item with mainColor.
        binding.buttonMyCollection.setTintAttr(if (contained) R.attr.appColor else R.attr.mainColor)
    }

    private fun setLightSystemBars(lightSystemBars: Boolean) {
        if (lightStatusBar != lightSystemBars) requireActivity().applyLightSystemBars(lightSystemBars)
        lightStatusBar = lightSystemBars
    }

    companion object
}
