package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.Toast
import ru.vellanix.apps.tv1000play.feature.support.databinding.SupportChatFragmentLayoutBinding

/**
 * The support chat screen's views, in the call form of its helpers.
 */
fun SupportChatFragment.getBinding(): SupportChatFragmentLayoutBinding = binding

/**
 * The form's send button: the one that starts the chat with the name and e-mail entered.
 */
val SupportChatFragmentLayoutBinding.btnSend get() = startChatButton

/**
 * Receives a message the user wrote in the support chat.
 */
interface ChatMessageListener {
    fun onMessage(message: ChatMessage)
}

/**
 * While the chat is being started the start button shows its progress.
 */
class ChatLoadingVisibility(private val fragment: SupportChatFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.startChatButton.setLoading(loading)
    }
}

/**
 * Fills the name field (the stored name, or the signed-in user's e-mail).
 */
class ChatNameUpdater(private val fragment: SupportChatFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.binding.supportName.setText(name)
    }
}

/**
 * Fills the e-mail field with the stored e-mail.
 */
class ChatEmailUpdater(private val fragment: SupportChatFragment) : (String) -> Unit {
    override fun invoke(email: String) {
        fragment.binding.supportEmail.setText(email)
    }
}

/**
 * Shows a message of the chat to the user.
 */
class ChatMessageAppender(private val fragment: SupportChatFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * The chat can be started only with a valid e-mail address in the e-mail field.
 */
class EmailTextWatcher(private val fragment: SupportChatFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        PlayButtonEnabler(fragment)(Patterns.EMAIL_ADDRESS.matcher(s?.toString().orEmpty()).matches())
    }
}
