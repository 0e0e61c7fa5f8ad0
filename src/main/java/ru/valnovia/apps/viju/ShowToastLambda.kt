/*
 * Shows the given text as a long snackbar on the fragment's activity window.
 */
package ru.valnovia.apps.viju

class ShowToastLambda(val fragment: CardMovieFragment) : Lambda(1), Function1<String, Unit> {
    override fun invoke(s: String) {
        val decorView = fragment.requireActivity().window.decorView
        showSnackbar(decorView, s, SnackbarDuration.LONG)
    }
}
