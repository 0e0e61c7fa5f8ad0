/*
 * Forwards each list of program items to the view model's programsChannel unchanged.
 */
package ru.valnovia.apps.viju

class ListObserver(private val viewModel: VideoPlayerViewModel) : Function1<List<BaseListItem>, Unit> {
    override fun invoke(programs: List<BaseListItem>) {
        viewModel.programsChannel.send(programs)
    }
}
