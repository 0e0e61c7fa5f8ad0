package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.main.databinding.MainContentItemLayoutBinding

/**
 * Inner list delegate of a content row: one card per UiContent2 with the poster, the title and the
 * first genre. A click on a card hands its item to onClick.
 */
class ContentItemsAdapter(
    private val imageLoader: ViewHolderFactory,
    onClick: (UiContent2) -> Unit
) : BaseBindingAdapter<UiContent2, MainContentItemLayoutBinding>(
    MainContentItemLayoutBinding::class.java,
    onClick
) {

    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items[position] is UiContent2

    override fun bindItem(
        item: UiContent2,
        position: Int,
        holder: BaseListHolder<UiContent2, MainContentItemLayoutBinding>
    ) {
        val binding = holder.getBinding()
        val content = item.video
        // The placeholder shows until the poster is loaded, and stays when it fails.
        imageLoader.load(binding.imageContent, content.poster, listener = PlaceholderImageLoader2(binding))
        binding.titleContent.text = content.getDisplayTitle()
        binding.titleGenre.text = content.genres.firstOrNull()?.title.orEmpty()
    }
}
