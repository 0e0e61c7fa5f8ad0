/*
 * Turns recommendations into the main screen's DSML_RECOMMENDATION block. A non-empty wrapper is
 * preceded by a title. An empty one produces an empty list for that block.
 */
package ru.valnovia.apps.viju

class RecommendationsUpdater(private val viewModel: MainViewModel) : (RecommendationsWrapper) -> Unit {
    override fun invoke(it: RecommendationsWrapper) {
        val l = if (it.items.isNotEmpty()) {
            listOf(
                UiTitle.SimpleTitle(viewModel.resources.getString(R.string.main__special_for_you)),
                it
            )
        } else {
            emptyList()
        }
        viewModel.updateMainItems(l, MainBlockType.DSML_RECOMMENDATION)
    }
}
