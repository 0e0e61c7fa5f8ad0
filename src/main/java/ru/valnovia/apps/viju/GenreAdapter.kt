/*
 * Shows genre items in a list row. Each bind tints the row background, loads the icon through the
 * image loader and sets the title. The row's binding class and the click action are passed up to
 * the base adapter, which supplies the holder and its binding.
 */
package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import android.graphics.Color
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainGenresItemLayoutBinding
import ru.valnovia.apps.viju.BaseBindingAdapter.BaseListHolder

public class GenreAdapter : BaseBindingAdapter<GenreItem, MainGenresItemLayoutBinding> {
    val imageLoader: ImageLoader
    val resourcesProvider: ResourcesProvider

    constructor(
        imageLoader: ImageLoader,
        resourcesProvider: ResourcesProvider,
        clickAction: (item: GenreItem) -> Unit
    ) : super(MainGenresItemLayoutBinding::class.java, clickAction) {
        this.imageLoader = imageLoader
        this.resourcesProvider = resourcesProvider
    }

    override fun bindItem(item: GenreItem, position: Int, holder: BaseListHolder<GenreItem, MainGenresItemLayoutBinding>) {
        // A non-empty color must be a string `Color.parseColor` accepts, such as "#ffffff", or it
        // throws IllegalArgumentException. An empty string falls back to the theme's
        // backgroundColor attribute.
        val color: Int = if (item.color.length > 0)
            Color.parseColor(item.color)
        else
            resourcesProvider.resolveColor(R.attr.backgroundColor)

        val binding = holder.getBinding()
        binding.background.imageTintList = ColorStateList.valueOf(color)

        imageLoader.bindImage(binding.icon, item.iconUrl, onLoaded = GenreIconLoader(binding))
        binding.title.text = item.title
    }
}
