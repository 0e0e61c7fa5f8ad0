/*
 * Starts the support chat for the fragment's view model. A new chat is created on every call, but
 * it is used only if the view model has none yet. In that case, loading is set to true, and the
 * listener is attached before start is called.
 */
package ru.valnovia.apps.viju

class UsedeskChatLauncher(private val fragment: SupportChatFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val usedeskChat = ChatFactory.create(fragment.requireContext())
        val viewModel = fragment.viewModel
        // Attach the chat only once per view model
        if (viewModel.usedeskChat == null) {
            viewModel.loadingState.set(true)
            viewModel.usedeskChat = usedeskChat
            usedeskChat.addListener(viewModel.chatListener)
            usedeskChat.start()
        }
    }
}
