/*
 * Acts as a suspend-style callback that hides the chat start button and the email and name fields
 * of SupportChatFragment, then dismisses the keyboard from the email field. It ignores both the
 * scope and the continuation and returns Unit at once, so it never suspends.
 */
package ru.valnovia.apps.viju

import android.view.View
import kotlin.coroutines.Continuation

class StartUsedeskChatContinuation(private val fragment: SupportChatFragment) :
    TwoArgFunction<ScopeProvider, Continuation<Unit>, Any?> {
    override fun invoke(scope: ScopeProvider, continuation: Continuation<Unit>): Any? {
        val binding = fragment.getBinding()
        binding.startChatButton.visibility = View.GONE
        binding.supportEmail.visibility = View.GONE
        binding.supportName.visibility = View.GONE
        ViewFocusUtils.hideKeyboard(binding.supportEmail, true)
        return Unit
    }
}
