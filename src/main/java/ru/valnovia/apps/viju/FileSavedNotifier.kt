/*
 * Callback that takes a saved file's name, puts it into a localized message and shows that message
 * as a snackbar on the fragment.
 */
package ru.valnovia.apps.viju

internal class FileSavedNotifier(private val fragment: SupportFileViewFragment): (String) -> Unit {

    override fun invoke(filename: String) {
        val message = fragment.getString(R.string.support__file_n_saved, filename)
        fragment.showSnackbarForFragment(message)
    }
}
