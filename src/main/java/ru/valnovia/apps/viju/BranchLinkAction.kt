package ru.valnovia.apps.viju

/**
 * Runs the Branch link handling for RootActivity when the startup state dispatches it.
 */
class BranchLinkAction(private val handler: BranchLinkHandler) : () -> Unit {
    override fun invoke() {
        handler()
    }
}
