package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * The user's watching items (continue watching), a new list each time they change.
 */
interface GetContinueWatchItemsUseCase {

    fun execute(): Flow<List<WatchingItem>>

    /**
     * The contents of the first [limit] watching items.
     */
    operator fun invoke(limit: Int): Flow<List<ProgramContent>> =
        execute().map { items -> items.take(limit).map { it.content.toPlaybackItem() } }
}

/**
 * The user's personal compilation of recommended contents: their ids, and whether they were
 * picked for this user ([isPersonal]) or are a common selection.
 */
data class PersonalCompilation(val items: List<String>, val isPersonal: Boolean)

/**
 * Loads the personal compilation; null when there is none for the user.
 */
fun interface GetPersonalCompilationContentUseCase {
    operator fun invoke(limit: Int, offset: Int?, recommendedContentType: ContentKind?): Flow<PersonalCompilation?>
}

/** The first [limit] items of the personal compilation, of any content type. */
fun GetPersonalCompilationContentUseCase.load(limit: Int): Flow<PersonalCompilation?> =
    invoke(limit = limit, offset = null, recommendedContentType = null)

/**
 * Deletes the watching item [watchingItemId] (the content leaves continue watching).
 */
fun interface DeleteWatchingItemUseCase {
    suspend operator fun invoke(watchingItemId: String)
}
