/*
 * Stand-in for UsedeskChatScreen of the Usedesk chat SDK's screens (ru.usedesk:chat_gui), which no
 * Maven registry serves. The real screen shows the conversation with the operator, its files and
 * the offline form; this one shows the conversation of the SDK's chat (see IUsedeskChat) in its
 * messages page (MessagesPage) and sends what the user types; once the connected chat goes away,
 * it shows the offline form (OfflineFormPage) in place of the conversation, whose sending is the
 * [offlineFormSubmitAction] that the app gives. The arguments the real screen reads (rejected file extensions,
 * date and time formats, grouping of agent messages) change nothing here.
 */
package ru.usedesk.chat_gui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import ru.usedesk.chat_gui.chat.messages.MessagesPage
import ru.usedesk.chat_gui.chat.offlineform.OfflineFormPage
import ru.usedesk.chat_gui.chat.offlineform.a
import ru.usedesk.chat_sdk.UsedeskChatSdk
import ru.usedesk.chat_sdk.domain.IUsedeskActionListener
import ru.usedesk.chat_sdk.domain.IUsedeskChat
import ru.usedesk.chat_sdk.entity.UsedeskConnectionState

open class UsedeskChatScreen : Fragment() {
    private var chat: IUsedeskChat? = null
    private var sendButton: Button? = null
    private var inputRow: View? = null

    /** The offline form's model. */
    val offlineForm = a()

    /**
     * The sending of the offline form with the name, e-mail and message given, as the app builds
     * it; without it the offline form sends nothing.
     */
    var offlineFormSubmitAction: ((a, String?, String?, String?) -> () -> Unit)? = null

    /**
     * Whether the chat is connected, so that messages can be sent.
     */
    var isConnected: Boolean = false
        private set

    private val actionListener = object : IUsedeskActionListener {
        override fun onConnectionState(connectionState: UsedeskConnectionState) {
            val wasConnected = isConnected
            isConnected = connectionState == UsedeskConnectionState.CONNECTED
            sendButton?.isEnabled = isConnected
            if (wasConnected && connectionState == UsedeskConnectionState.DISCONNECTED) showOfflineForm()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val messages = FrameLayout(context).apply { id = android.R.id.list }
        val input = EditText(context)
        val send = Button(context).apply {
            text = context.getString(android.R.string.ok)
            isEnabled = isConnected
            setOnClickListener {
                val text = input.text.toString()
                if (text.isNotBlank()) {
                    chat?.send(text)
                    input.text = null
                }
            }
        }
        sendButton = send
        val inputRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        this.inputRow = inputRow
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(messages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(inputRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(android.R.id.list, MessagesPage()).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        chat = UsedeskChatSdk.getInstance()?.also {
            offlineForm.chat = it
            it.addActionListener(actionListener)
        }
    }

    /**
     * Shows the offline form in place of the conversation and its input.
     */
    private fun showOfflineForm() {
        if (view == null || childFragmentManager.isStateSaved) return
        if (childFragmentManager.findFragmentById(android.R.id.list) is OfflineFormPage) return
        inputRow?.visibility = View.GONE
        childFragmentManager.beginTransaction().replace(android.R.id.list, OfflineFormPage()).commit()
    }

    override fun onStop() {
        chat?.removeActionListener(actionListener)
        chat = null
        super.onStop()
    }

    override fun onDestroyView() {
        sendButton = null
        inputRow = null
        super.onDestroyView()
    }
}
