package ru.valnovia.apps.viju

class TabStateHandler(
    private val fragment: TabItemFragment
) : (UiState3) -> Unit {
    override fun invoke(state: UiState3) {
        with(fragment.binding) {
            // Empty (the tab lists nothing, as its view model sets it) and Retry show the empty
            // container. Every other state hides it.
            when (state) {
                is UiState3.Loading,
                is UiState3.Idle     -> tabItemEmptyContainer.animateVisibility(false)
                is UiState3.Initial  -> tabItemEmptyContainer.animateVisibility(show = false)
                is UiState3.Empty,
                is UiState3.Retry    -> tabItemEmptyContainer.animateVisibility(show = true)
            }
        }
    }
}
