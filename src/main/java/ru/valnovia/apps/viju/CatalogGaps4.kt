package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.catalog.databinding.CatalogItemLayoutBinding

/** The title of a catalog item row. */
val CatalogItemLayoutBinding.titleItem get() = catalogTitleItem

/** The genre's name, its title. */
val GenreModel.name: String get() = title

/**
 * Loads a catalog item's image through [imageLoader] ([crossFade] fades it in); [listener]
 * configures the request.
 */
fun LoginTypeConverter.bindImage(
    imageLoader: ImageLoader,
    view: android.widget.ImageView,
    url: String?,
    crossFade: Boolean,
    listener: (ru.valnovia.apps.viju.image.ImageRequestBuilder) -> Unit,
) = imageLoader.loadPoster(view, url, crossFade, listener)

/**
 * Adds a delegate that takes lists of a wider item type (a delegate of List<Any?> shows items of
 * any list).
 */
@Suppress("UNCHECKED_CAST")
fun <T> com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<T>.addDelegate(
    delegate: com.hannesdorfmann.adapterdelegates4.AdapterDelegate<in T>
): com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<T> =
    addDelegate(delegate as com.hannesdorfmann.adapterdelegates4.AdapterDelegate<T>)

/** The catalog's serial card content; [withSeasons] maps its seasons and their episodes too. */
fun ru.vellanix.apps.tv1000play.model.models.content.Serial.toSerialContent(withSeasons: Boolean): UiSerial =
    CountryMapper.serialToDetails(this, withSeasons)
