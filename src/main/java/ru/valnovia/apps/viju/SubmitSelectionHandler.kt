/*
 * Passes the season of the chosen item to the view model's selectSeason.
 */
package ru.valnovia.apps.viju

class SubmitSelectionHandler(
    private val owner: SeasonFragment,
) : Function1<SeasonSelectionUi, Unit> {

    override fun invoke(item: SeasonSelectionUi) {
        owner.viewModel.selectSeason(item.season)
    }
}
