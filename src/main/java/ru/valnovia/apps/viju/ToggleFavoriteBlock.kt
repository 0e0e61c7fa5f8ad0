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
 * Toggles the title of [moment] in the user's collection: a title in it is taken out, any other
 * is added and a message confirms it. The row shows the new state; a failure throws
 * AddToCollectionException / RemoveFromCollectionException for the view model's
 * favoriteErrorHandler (the continuation argument is unused).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ToggleFavoriteBlock(
    viewModel: KinomsTapeViewModel,
    moment: TapeMoment,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    val content = moment.toCollectionContent()
    val isInCollection = moment.contentInUserCollection
    if (isInCollection) {
        try {
            viewModel.deviceInfo.execute(content)
        } catch (e: Exception) {
            throw RemoveFromCollectionException(e)
        }
    } else {
        try {
            viewModel.onboardingStore.execute(arrayOf(content))
        } catch (e: Exception) {
            throw AddToCollectionException(e)
        }
        viewModel.messageChannel.send(
            viewModel.viewModelScope,
            viewModel.context.getString(
                if (moment.contentType == ContentType.SERIAL) {
                    R.string.kinoms_tape__serial_add_to_my_collection_text
                } else {
                    R.string.kinoms_tape__movie_add_to_my_collection_text
                }
            )
        )
    }
    moment.contentInUserCollection = !isInCollection
    viewModel.updateItemChannel.send(viewModel.viewModelScope, ItemUpdate(MomentItem(moment, false)))
}
