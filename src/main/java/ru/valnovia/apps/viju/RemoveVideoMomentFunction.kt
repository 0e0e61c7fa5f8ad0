package ru.valnovia.apps.viju

/**
 * When invoked, calls the view model's removeVideoMomentAction with null.
 */
internal class RemoveVideoMomentFunction(private val receiver: TabContentItemViewModel) : () -> Unit {
    override fun invoke() {
        receiver.removeVideoMomentAction(null)
    }
}
