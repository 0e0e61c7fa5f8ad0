/*
 * On invocation, builds a ChatFragment with fixed arguments and adds it to the owning support
 * fragment's container. Once that chat fragment reaches the started state, the launcher hands the
 * owner to the offline-form controller.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.lifecycle.lifecycleScope

/**
 * A chat fragment launcher.
 */
internal class ChatFragmentLauncher(private val fragment: SupportChatFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.run {
            val chatFragment =
                ChatFragment().apply {
                    arguments =
                        Bundle().apply {
                            // An empty array is passed, not a missing key, so the chat fragment
                            // always finds this argument.
                            putStringArray("rejectedFileExtensionsKey", arrayOf())
                            putString("messagesDateFormatKey", null)
                            putString("messageTimeFormatKey", null)
                            putBoolean("adaptiveTextMessageTimePaddingKey", false)
                            putBoolean("groupAgentMessages", true)
                        }
                }

            childFragmentManager
                .beginTransaction()
                .add(R.id.container, chatFragment, null)
                .commit()

            // The launch is bound to the chat fragment's lifecycle, so the controller call waits
            // until that fragment is started and is cancelled when it is destroyed.
            chatFragment.lifecycleScope.launchWhenStarted {
                usedeskOfflineFormController.controlUsedeskOfflineForm(this@run)
            }
        }
    }
}
