/*
 * One-argument function mapping a ChatState to a copy whose messages are rebuilt by the view
 * model.
 */
package ru.valnovia.apps.viju

class StateUpdateLambda(val viewModel: ChatViewModel) : Lambda(1),
    OneArgFunction<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val chatState = p1 as ChatViewModel.ChatState
        return chatState.copy(
            messages = viewModel.buildMessages()
        )
    }
}
