package ru.valnovia.apps.viju

/**
 * When the switch is turned on, shows the current page's slide text as the header; turning it off
 * changes nothing.
 */
internal class SwitchChangeHandler(
    private val viewModel: OnboardingViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        val currentPage = viewModel.mutablePageIndex.value
        // mutablePageIndex must be within slideItems, or the lookup throws.
        if (isChecked) viewModel.mutableHeaderText.value = viewModel.slideItems[currentPage].text
    }

}
