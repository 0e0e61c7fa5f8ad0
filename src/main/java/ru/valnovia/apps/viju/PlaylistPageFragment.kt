/*
 * Shows one playlist as a list of content cards with inline video playback. The playlist id,
 * content id and name come from the arguments and are passed into the view model's params.
 * onViewCreated wires the toolbar, the retry button and a card adapter, then observes the loading,
 * items, ids and error state from the view model. The adapter and the video helper are set up in
 * onViewCreated, and onDestroyView releases the helper and drops the adapter.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.playlistpage.databinding.PlaylistPageFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper
import ru.valnovia.apps.viju.PlaylistViewModel as PlaylistPageViewModel

class PlaylistPageFragment : Fragment(R.layout.playlist_page_fragment_layout) {
    internal val binding by viewBinding(PlaylistPageFragmentLayoutBinding::class.java, CreateMethod.BIND)
    private val component: PlaylistPageComponent by FragmentComponentProviderProperty(
        PlaylistPageComponent::class,
        lazy {
            // Missing arguments become empty strings rather than failing here, but
            // requireArguments itself still throws when the fragment has no arguments.
            componentParametersOf(
                findParentComponent(this),
                PlaylistPageViewModel.Params(
                    requireArguments().getString(ID_PLAYLIST_ARG) ?: "",
                    requireArguments().getString(CONTENT_ID_ARG) ?: "",
                    requireArguments().getString(NAME_PLAYLIST_ARG) ?: ""
                )
            )
        },
        false
    )
    private val viewModel: PlaylistPageViewModel by viewModels {
        ComponentViewModelFactory(component.viewModelFactory())
    }
    private val videoHelper by lazy {
        ScrollableVideoHelper(createMainScope())
    }

    /**
     * Set only while the view exists, so the items observer reaches it through a safe call.
     */
    private var adapter: DelegatesAdapter<ListItem>? = null

    override fun onDestroyView() {
        videoHelper.release()
        // Cleared so the fragment keeps no reference to the destroyed list.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyWindowInsets(view)
        binding.apply {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            buttonReload.setOnClickListener { viewModel.retry() }
        }
        binding.recyclerView.apply {
            // The same margin is used above and below each card.
            val margin = component.resources().getDimensionPixelSize(R.dimen.margin_s)
            // The one adapter is set on the list and also kept in the field for the items
            // observer.
            adapter = DelegatesAdapter<ListItem>(
                ContentCardDelegate(
                    imageLoader = component.imageLoader(),
                    showPlaylistContentItems = requireArguments().getBoolean(IS_VISIBLE_NAME_CONTENT_ARG),
                    margins = marginsOf(top = margin, bottom = margin),
                    onPlayClick = viewModel::onContentClick,
                )
            ).also { this@PlaylistPageFragment.adapter = it }
            videoHelper.attach(this, component.videoPlayer(), lifecycle)
        }
        // Observers are bound to the view's lifecycle, so they stop with the view rather than with
        // the fragment.
        viewModel.isLoading.on(viewLifecycleOwner) { isLoading ->
            setShimmerVisible(isLoading)
        }
        viewModel.items.on(viewLifecycleOwner) { items -> adapter?.setItems(items) }
        // The playlist's name is the toolbar's title.
        viewModel.contentIds.on(viewLifecycleOwner, SecondaryTitleSetter(this))
        viewModel.isErrorVisible.on(viewLifecycleOwner) { isVisible -> binding.buttonReload.isVisible = isVisible }
        component.videoPlayer().setActive(true)
    }

    internal fun setShimmerVisible(isVisible: Boolean) {
        binding.apply {
            cardShimmer.setVisible(isVisible)
            // The shimmer animation runs only while it is shown.
            if (isVisible) {
                cardShimmer.startShimmer()
            } else {
                cardShimmer.stopShimmer()
            }
        }
    }

    companion object {
        private const val ID_PLAYLIST_ARG = "id_playlist_arg"
        private const val CONTENT_ID_ARG = "content_id_arg"
        private const val NAME_PLAYLIST_ARG = "name_playlist_arg"
        private const val IS_VISIBLE_NAME_CONTENT_ARG = "is_visible_name_content_arg"
    }
}
