package ru.valnovia.apps.viju

/**
 * Shows the loaded bonus programs on the bonus program screen: the first program's title and
 * description, and its info as the price text that marks an active program (the continue button then
 * shares the link); without any program the screen is empty.
 */
class BonusProgramsHandler(private val viewModel: RewardsViewModel) : (List<BonusUi>) -> Unit {
    override fun invoke(programs: List<BonusUi>) {
        val program = programs.firstOrNull()
        if (program == null) {
            viewModel.loadingStateFlow.value = ContentState.Empty
            return
        }
        viewModel.referralUrl = program.referralUrl
        viewModel.titleTextFlow.value = program.title
        viewModel.subtitleTextFlow.value = program.description
        viewModel.priceTextFlow.value = program.info.orEmpty()
        viewModel.loadingStateFlow.value = ContentState.Content
    }
}

/**
 * A failed load of the bonus programs puts the screen into the error state.
 */
class BonusProgramsErrorHandler(private val viewModel: RewardsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.loadingStateFlow.value = ContentState.Error
    }
}
