/*
 * Opens DeleteWatchListDialog for a watch-list item, typed from the item's content type name,
 * unless the screen state is Loading. Its delete action gets the fragment and the item, and
 * cancelling does nothing.
 */
package ru.valnovia.apps.viju

class DeleteDialogLauncher(
    private val fragment: MainFragment
) : (WatchListItem) -> Unit {
    override fun invoke(item: WatchListItem) {
        if (fragment.viewModel.screenState.value != MainScreenState.Loading) {
            DeleteWatchListDialog(
                ContentTypes.fromName(item.content.type)
            ).also {
                it.onDelete = DeleteWatchListDialogOnDelete(fragment, item)
                it.onCancel = NoOpAction.INSTANCE
                it.show(fragment.childFragmentManager)
            }
        }
    }
}
