/*
 * Builds the main screen and wires it to MainViewModel. onCreate attaches the navigator and
 * restores items. onViewCreated sets the toolbar and button listeners, builds one DelegateAdapter
 * from many row delegates that share videoHelper and component.settings, attaches video playback
 * and pagination to the recycler, and subscribes handler objects to the view model's flows. The
 * `items` list goes into the saved Bundle and comes back through restoreItems. The adapter exists
 * only between onViewCreated and onDestroyView, so handlers that reach it through `adapter?.` do
 * nothing while there is no view.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.MainScope
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

/**
 * Главный экран.
 */
class MainFragment : Fragment(R.layout.main_fragment_layout) {

    /**
     * CreateMethod.BIND binds to the view already inflated from main_fragment_layout, so this is
     * usable only while that view exists.
     */
    internal val binding: MainFragmentLayoutBinding by viewBinding(CreateMethod.BIND)
    /**
     * The component supplies the navigator, analytics, settings, profileSource and view model that
     * the rest of the fragment uses.
     */
    private val component: MainComponent by FragmentComponentProviderProperty(
            MainComponent::class,
            lazy { componentDependencies(componentHolder(this)) },
            false
    )
    /**
     * Lazy, so the component is first resolved at its first use in onCreate.
     */
    private val navigator by lazy { component.navigator }
    /**
     * There is one instance per fragment. It is shared by the looping pager delegate and the inner
     * recycler delegate, and attached to each new recycler view in onViewCreated.
     */
    internal val videoHelper: ScrollableVideoHelper by lazy {
        ScrollableVideoHelper(MainScope())
    }

    /**
     * viewModels scopes the model to the fragment, so it outlives view recreation; the factory
     * wraps the instance the component gives.
     */
    val viewModel: MainViewModel by viewModels { ViewModelInstanceFactory(component.viewModel) }
    /**
     * Set in onViewCreated and cleared in onDestroyView; null means there is no view, so handlers
     * skip list updates.
     */
    internal var adapter: DelegateAdapter<ParcelableItem>? = null
    private var paginationHelper: InfiniteScrollListener? = null
    /**
     * The list that onSaveInstanceState writes to the Bundle and restoreItems falls back to.
     */
    internal var items: List<ParcelableItem>? = null
    internal var itemsAdapter: LoopingPagerAdapterDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is attached to the host activity before any item handling.
        navigator.attach(requireActivity())

        // On first creation the adapter is still null, so this only fills the items field; the
        // call in onViewCreated pushes the list to the adapter.
        restoreItems(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InsetsPaddingApplier.applyPadding(view, Side.TOP)
        // назначим обработчики на меню
        binding.toolbar.setOnMenuItemClickListener(ActionListener(this))

        binding.mainButtonReload.setOnClickListener(ReloadClickListener(this))

        binding.mainLogo.setOnLongClickListener(LogoLongClickListener(this))

        with(component.analytics) {
            setLoading(true)
            setEventListener(RepeatMode.ONE)
        }

        val recyclerView = binding.mainRecyclerView

        // The starting subscription status is the last viewState value, or UNKNOWN if there is
        // none; later values arrive through ViewStateUpdater.
        val itemsAdapter = LoopingPagerAdapterDelegate(
                videoHelper,
                component.settings,
                VideoMomentActionFunction(viewModel),
                OpenMovieAdapter(viewModel),
                PlayedVideoMomentHandler(viewModel),
                VideoMomentEndFunction(viewModel),
                viewModel.viewState.lastOf() ?: SubscriptionStatus.UNKNOWN
        )
        this.itemsAdapter = itemsAdapter

        // Each delegate draws one kind of row. Row callbacks go either straight to the view model
        // or to handler objects that hold this fragment.
        val adapter: DelegateAdapter<ParcelableItem> = DelegateAdapter(
                MainTitleDelegate(
                        component.profileSource,
                        TitleEventHandler(this)
                ),
                InnerRecyclerDelegate(
                        videoHelper,
                        component.settings,
                        InnerMomentActionFunction(viewModel),
                        PlayedVideoMomentReference(viewModel),
                        LikeActionFunction(viewModel)
                ),
                PlaylistDelegate(
                        component.settings,
                        PlaylistSelectedHandler(this)
                ),
                ItemsAdapterDelegate(
                        component.settings,
                        ContentClickHandler(this)
                ),
                OfferDelegate(
                        component.settings,
                        component.profileSource,
                        MomentSelectionHandler(this),
                        DeleteDialogLauncher(this)
                ),
                PromoBannerAdapterDelegate(
                        component.settings,
                        component.profileSource,
                        PromoClickHandler(this)
                ),
                ErrorRetryDelegate(
                        ViewModelRefreshLambda(this)
                ),
                itemsAdapter,
                ItemDelegate(
                        component.settings,
                        component.profileSource,
                        BeltItemSelectionHandler(viewModel),
                        0
                ),
                LoadMoreAdapterDelegate(
                        LoadMoreHandler(this)
                )
        )

        recyclerView.adapter = adapter
        this.adapter = adapter
        // The helper gets the fragment's lifecycle, not the view lifecycle, together with the
        // recycler and analytics.
        videoHelper.attach(recyclerView, component.analytics, lifecycle, 0.8f)
        paginationHelper = recyclerView.attachPagination(
                4,
                ResetPlaybackAction(this)
        )

        // The elevation is read once from resources and applied by the scroll listener.
        val elevation = component.profileSource.getDimension(R.dimen.toolbar_elevation)
        recyclerView.addOnScrollListener(
                ScrollElevationListener(recyclerView, this, elevation)
        )

        // Every collector is bound to viewLifecycleOwner, so it stops with the view; all of them
        // are registered before the restore at the end.
        viewModel.state.collectIn(viewLifecycleOwner, MainStateRenderer(this))
        viewModel.stateUpdates.collectIn(viewLifecycleOwner, StateUpdateAction(this))
        viewModel.resetFields.collectIn(viewLifecycleOwner, ResetFieldFunction(this))
        // The profile item is shown to a signed-in user; a sign-out ends with the account action's Idle.
        viewModel.accountState.collectIn(viewLifecycleOwner) {
            // Visibility comes from viewModel.account, not from the emitted value, which only
            // triggers the check.
            binding.toolbar.menu.findItem(R.id.action_profile).isVisible = viewModel.account.isAuthorized()
        }
        viewModel.offers.collectIn(
                viewLifecycleOwner,
                OffersUpdater(
                        fragment = this
                )
        )
        viewModel.watchingItems.collectIn(
                viewLifecycleOwner,
                WatchingItemsUpdater(
                        fragment = this
                )
        )
        viewModel.rangeRemovals.collectIn(
                viewLifecycleOwner,
                RangeRemovalHandler(
                        this
                )
        )
        viewModel.itemsInserted.collectIn(
                viewLifecycleOwner,
                ItemsInsertedHandler(
                        fragment = this
                )
        )
        viewModel.stopPlayback.collectIn(viewLifecycleOwner, StopPlaybackLambda(fragment = this))
        viewModel.viewState.collectIn(viewLifecycleOwner, ViewStateUpdater(this))

        // Runs after the adapter exists. The saved Bundle wins; after a view recreation without
        // one, the previous items are used.
        restoreItems(savedInstanceState)
    }

    override fun onDestroyView() {
        // Playback is released before the adapter reference is dropped.
        videoHelper.release()
        adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If items is null, nothing is saved, and restoreItems later falls back to an empty list.
        items?.let { outState.putParcelableArrayList(ARG_ITEMS, it.toArrayList()) }
    }

    override fun onResume() {
        super.onResume()

        // isVisible is false while the fragment is hidden or has no attached, visible view, so the
        // user refresh runs only when the screen is shown.
        if (isVisible) {
            viewModel.observeUser() // При возврате на экран обновляем Main

            // The user flow is collected in viewModelScope, so it lives as long as the view model,
            // not the fragment.
            subscribe(
                    viewModel.userFlow.userFlow(),
                    viewModel.viewModelScope,
                    UserSubscriber(viewModel)
            )
        }
    }

    /**
     * Show and hide transactions don't call onResume, so the user refresh is repeated here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            component.analytics.onPause()
        } else {
            component.analytics.onResume()
            viewModel.observeUser()
        }
    }

    /**
     * Precedence: the saved Bundle, then the current field, then an empty list; the adapter is
     * updated only if it exists.
     */
    private fun restoreItems(savedInstanceState: Bundle?) {
        val items: List<ParcelableItem> = savedInstanceState?.getParcelableArrayList(ARG_ITEMS)
            ?: this.items
            ?: emptyList()
        adapter?.run { replaceItems(items) }
        this.items = items
    }

    private companion object {
        private const val ARG_ITEMS = "main_items_key"
    }
}

/**
 * Shows or hides the shimmer with animation and starts or stops its animation to match; it needs
 * the view, since it goes through binding.
 */
internal fun setShimmerVisible(fragment: MainFragment, visible: Boolean) {
    val shimmer = fragment.binding.shimmerMain
    shimmer.animateVisibility(visible)
    if (visible) shimmer.startShimmer() else shimmer.stopShimmer()
}
