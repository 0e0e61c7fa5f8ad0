package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.core.parameter.parametersOf
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.TvChannelsFragmentLayoutBinding

/**
 * The TV channels tab: a promo pager of every channel followed by the channels of each category.
 * A click on a channel plays it (TvChannelsViewModel.playChannel checks the subscription first).
 */
class TvChannelsFragment : Fragment(R.layout.tv_channels_fragment_layout) {

    private val component: TvChannelsComponent by FragmentComponentProviderProperty(
        TvChannelsComponent::class,
        lazy { componentParamsOf(findRouter()) },
        false,
    )
    private val viewModel: TvChannelsViewModel by lazy { component.viewModel() }

    val binding: TvChannelsFragmentLayoutBinding by viewBinding(TvChannelsFragmentLayoutBinding::bind)

    private var adapter: DelegateAdapter<ParcelableItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyInsetsPaddingSides(Side.TOP)

        val adapter = DelegateAdapter<ParcelableItem>(
            MainTitleDelegate(component.resourcesProvider()),
            TvCategoryDelegate(component.imageLoader(), component.resourcesProvider()) { tvChannelAction(it) },
            TvChannelsRowDelegate(component.imageLoader()) { tvChannelAction(it) },
        )
        this.adapter = adapter
        binding.recyclerView.adapter = adapter
        // The reload button of the error view loads the channels again.
        binding.reloadButton.setOnClickListener { viewModel.loadTvChannels() }

        viewModel.screenState.collectIn(viewLifecycleOwner, TvChannelsStateHandler(this))
        viewModel.channels.collectIn(viewLifecycleOwner) { items -> adapter.replaceItems(items) }
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        adapter = null
        super.onDestroyView()
    }

    /** Shows the skeleton and runs its shimmer only while it is visible. */
    fun setLoadingVisible(visible: Boolean) {
        binding.shimmerLayout.setVisible(visible)
        if (visible) {
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
        }
    }

    /** A channel was clicked: play it. */
    fun tvChannelAction(channel: UiTvChannel) {
        viewModel.playChannel(channel)
    }
}

/** Channel clicks reach the view model under this name too. */
fun TvChannelsViewModel.tvChannelAction(channel: UiTvChannel) = playChannel(channel)

// Names the state handler reads the views of the screen by.
val TvChannelsFragmentLayoutBinding.contentTvChannels: ConstraintLayout get() = contentLayout
val TvChannelsFragmentLayoutBinding.tvChannelsRecyclerView: RecyclerView get() = recyclerView
val TvChannelsFragmentLayoutBinding.tvChannelsEmptyText: TextView get() = emptyText
val TvChannelsFragmentLayoutBinding.tvChannelsErrorContainer: LinearLayout get() = errorContainer
