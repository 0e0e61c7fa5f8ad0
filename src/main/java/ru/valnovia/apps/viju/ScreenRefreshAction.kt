/*
 * Reloads the card screen's content using the screen argument id and the current load parameters.
 */
package ru.valnovia.apps.viju

private class ScreenRefreshAction(val fragment: CardMovieFragment) : () -> Unit {
    override operator fun invoke() {
        with(fragment) {
            val model = viewModel
            model.contentLoader.load(model.screenArgs.id, model.loadParams())
        }
    }
}
