package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/**
 * The title a moment comes from, as the collection stores it: a serial for serial moments, a
 * movie otherwise, with the moment's content id, slug, title, poster and year.
 */
fun UiVideoMoment.toCollectionContent(): VideoContent =
    if (contentType == ContentType.SERIAL) {
        Serial(
            id = contentId,
            slug = contentSlug,
            title = contentTitle,
            poster = poster,
            year = contentYear,
            inUserCollection = contentInUserCollection,
        )
    } else {
        Movie.empty().copy(
            id = contentId,
            slug = contentSlug,
            title = contentTitle,
            poster = poster,
            year = contentYear,
            inUserCollection = contentInUserCollection,
        )
    }

/**
 * Toggles the title of [moment] in the user's collection: a title in it is taken out (its rows
 * show it at once), any other is added by the first commit's AddToCollectionContinuation (which
 * reports it, confirms it in a message, and whose collection change marks the title's rows). A
 * failure throws AddToCollectionException / RemoveFromCollectionException for the view model's
 * favoriteErrorHandler (the continuation argument is unused).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ToggleFavoriteBlock(
    viewModel: KinomsTapeViewModel,
    moment: TapeMoment,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (moment.contentInUserCollection) {
        try {
            viewModel.deviceInfo.execute(moment.toCollectionContent())
        } catch (e: Exception) {
            throw RemoveFromCollectionException(e)
        }
        moment.contentInUserCollection = false
        viewModel.updateItemChannel.send(viewModel.viewModelScope, ItemUpdate(MomentItem(moment, false)))
    } else {
        try {
            AddToCollectionContinuation(viewModel, moment).invoke(this)
        } catch (e: Exception) {
            throw AddToCollectionException(e)
        }
    }
}
