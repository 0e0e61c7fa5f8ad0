package ru.valnovia.apps.viju

/**
 * A click on a continue-watching card: MainViewModel opens the watched content when it is
 * available, else its paywall.
 */
class MomentSelectionHandler(private val fragment: MainFragment) : OneArgFunction<ContinueWatchItem, Unit> {
    override fun invoke(p1: ContinueWatchItem) {
        fragment.viewModel.openWatchingItem(p1.watchProgress)
    }
}
