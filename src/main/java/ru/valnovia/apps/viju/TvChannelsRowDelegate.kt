package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.TvChannelItemLayoutBinding

/**
 * Delegate for the channel row of a category (ChannelsRow): the category's channels side by side,
 * and each channel click goes to onClick.
 */
class TvChannelsRowDelegate(
    private val imageLoader: ImageLoader,
    private val onClick: (UiTvChannel) -> Unit,
) : ClickableItemDelegate() {

    override fun isForViewType(items: List<Any?>, position: Int) = items[position] is ChannelsRow

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val row = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = delegateAdapter<UiTvChannel> { addDelegate(TvChannelItemDelegate(imageLoader, onClick)) }
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        val adapter = (holder.itemView as RecyclerView).adapter as DelegateAdapter<UiTvChannel>
        adapter.replaceItems((item as ChannelsRow).channels)
    }
}

/**
 * One channel of a category row: its picture (TvChannelImageLoader), then its title and the free
 * mark of a free channel.
 */
class TvChannelItemDelegate(
    private val imageLoader: ImageLoader,
    onClick: (UiTvChannel) -> Unit,
) : BaseBindingAdapter<UiTvChannel, TvChannelItemLayoutBinding>(TvChannelItemLayoutBinding::class.java, onClick) {

    override fun bindItem(item: UiTvChannel, position: Int, holder: BaseListHolder<UiTvChannel, TvChannelItemLayoutBinding>) {
        imageLoader.load(holder.binding.image, item.currentProgram.imageUrl.ifEmpty { item.background }, listener = TvChannelImageLoader(holder.binding, item))
    }
}
