package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The names the watch-list delete dialog launcher (DeleteDialogLauncher) uses.
 */

/** The kind of the content by name (MOVIE, SERIAL, SEASON, EPISODE). */
val ProgramContent.type: String get() = toKind().name

/** Content kinds looked up by name. */
object ContentTypes {
    /** The kind named [name]; throws IllegalArgumentException for an unknown name. */
    fun fromName(name: String): ContentType = ContentType.valueOf(name)
}

/** The delete button of the watch-list dialog: removes [item] from the user's watching list. */
class DeleteWatchListDialogOnDelete(
    private val fragment: MainFragment,
    private val item: WatchListItem,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.removeWatchingItem(item) }
    }
}
