package ru.valnovia.apps.viju

/**
 * The reset and show buttons of the selectable filter work only while something is selected.
 */
class FilterButtonsEnabler(private val fragment: SelectableFilterFragment) : (Boolean) -> Unit {
    override fun invoke(hasSelected: Boolean) {
        with(fragment.binding) {
            buttonReset.isEnabled = hasSelected
            buttonShow.isEnabled = hasSelected
        }
    }
}
