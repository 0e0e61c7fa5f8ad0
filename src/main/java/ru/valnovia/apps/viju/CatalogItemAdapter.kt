/*
 * Binds catalog rows into CatalogItemLayoutBinding views for a delegate adapter: an image, a title
 * and one line of year and genre. Only ViewBindingHolder elements are handled, and their
 * createBinding() result is both the shown data and the ContentItem given to the click action. The
 * typed bindViewHolder forwards to the untyped one, which does the work.
 */
package ru.valnovia.apps.viju

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.middleware.catalog.databinding.CatalogItemLayoutBinding

/**
 * Turning off showYear or showGenres drops that part from the secondary line.
 */
internal open class CatalogItemAdapter(
    private val resourcesProvider: ResourcesProvider,
    private val imageLoader: ViewHolderFactory,
    private val showYear: Boolean = true,
    private val showGenres: Boolean = true,
    clickAction: OneArgFunction<ContentItem, Unit>
) : ViewBindingAdapterDelegate<ParcelableModel, CatalogItemLayoutBinding>(
    CatalogItemLayoutBinding::class.java,
    { (it as ViewBindingHolder<*>).createBinding().let(clickAction::invoke) }
) {
    // Set to the list passed to each type check.
    var items: List<ParcelableModel>? = null

    /**
     * The forms the screens build it with: the click handler under the name each screen gives it
     * (the catalog, the similar content list, the tab of found contents); year and genres shown.
     */
    constructor(
        resourcesProvider: ResourcesProvider,
        imageLoader: ViewHolderFactory,
        videoClickHandler: ((ContentItem) -> Unit)? = null,
        onItemClick: ((ContentItem) -> Unit)? = null,
        clickFun: ((ContentItem) -> Unit)? = null,
    ) : this(
        resourcesProvider,
        imageLoader,
        clickAction = ContentClickAction(videoClickHandler ?: onItemClick ?: clickFun ?: {}),
    )

    /** Binds the row through the untyped form below. */
    override fun bindViewHolder(
        item: ParcelableModel,
        position: Int,
        viewHolder: BindingViewHolder<ParcelableModel, CatalogItemLayoutBinding>
    ) = bindViewHolder(item as Any, position, viewHolder as RecyclerView.ViewHolder)

    /** A click handler in the form the primary constructor takes. */
    private class ContentClickAction(
        private val handler: (ContentItem) -> Unit
    ) : OneArgFunction<ContentItem, Unit> {
        override fun invoke(p1: ContentItem) = handler(p1)
    }

    // Untyped form of isForViewType; items must be a list and position must fall inside it, or the
    // cast or the index throws.
    fun isCatalogItem(items: Any, position: Int): Boolean {
        val items = items as List<ParcelableModel>
        this.items = items
        return items[position] is ViewBindingHolder<*>
    }

    override fun isForViewType(items: List<ParcelableModel>, position: Int): Boolean {
        this.items = items
        return items[position] is ViewBindingHolder<*>
    }

    fun bindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        val item = (item as ViewBindingHolder<*>).createBinding()
        val h = holder as BindingViewHolder<*, CatalogItemLayoutBinding>

        h.binding.apply {
            // Clips the picture to its view outline, then loads the mapped URL, with ImageCallback
            // given the row binding.
            imageCatalogItem.clipToOutline = true
            LoginTypeConverter.bindImage(imageLoader, imageCatalogItem, PictureUrlMapper.map(item.imageUrl()), true, ImageCallback(h.binding))
            titleItem.text = item.title

            val genre = if (showGenres) item.genres.firstOrNull()?.name.orEmpty() else ""
            // Year 0 counts as no year.
            val year = if (item.year.toLong() != 0.toLong() && showYear) item.year.toString() else ""

            // Example: year 2015 with first genre Drama fills catalog__year_genre_text with 2015
            // and Drama; year 0 with Drama gives just Drama; neither gives an empty line.
            catalogGenreItem.text = when {
                genre.isNotEmpty() && year.isEmpty() -> genre
                genre.isEmpty() && year.isNotEmpty() -> year
                genre.isNotEmpty() && year.isNotEmpty() -> resourcesProvider.getString(
                    R.string.catalog__year_genre_text, year, genre
                )
                else -> ""
            }.also {
                // Empty text is set to GONE so the row leaves no blank space.
                catalogGenreItem.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

}
