/*
 * Supplies localized dialog texts for removing an item from the watch list. It picks the movie
 * wording for ContentType.MOVIE and the serial wording otherwise.
 */
package ru.valnovia.apps.viju

class DeleteWatchListDialog(
    private val contentType: ContentType
) : BaseStringsFragment() {

    override val deleteMessage: String
        get() = getString(
            if (contentType == ContentType.MOVIE) {
                R.string.main__you_want_delete_movie_from_watch_list
            } else {
                R.string.main__you_want_delete_serial_from_watch_list
            }
        )
    override val deleteLabel: String
        get() = getString(R.string.main__delete)
    override val cancelLabel: String
        get() = getString(R.string.main__cancel)
}
