/*
 * Stand-in for OfflineFormPage of the Usedesk chat SDK's screens (ru.usedesk:chat_gui), which no
 * Maven registry serves: the page where the client leaves a name, an e-mail and a message for the
 * support when the chat has no connection. It shows the offline form's model of its chat screen
 * (UsedeskChatScreen.offlineForm): the send button hands the fields to the screen's
 * offlineFormSubmitAction, and the line under it tells where the form's sending is. The topics of
 * the form, of which the client chooses one, are listed above the button (OfflineFormSelectorPage).
 */
package ru.usedesk.chat_gui.chat.offlineform

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.usedesk.chat_gui.chat.UsedeskChatScreen
import ru.usedesk.chat_gui.chat.offlineformselector.OfflineFormSelectorPage

open class OfflineFormPage : Fragment() {
    /** The page's views, while it has them. */
    var holders: Holders? = null
        private set

    class Holders(
        val name: EditText,
        val email: EditText,
        val message: EditText,
        val send: Button,
        val status: TextView,
    )

    /** The page's views as the app's handlers reach them: its root view ([Binding.itemView]). */
    val binding: Binding get() = Binding(requireView())

    class Binding(val itemView: View)

    private val screen: UsedeskChatScreen get() = requireParentFragment() as UsedeskChatScreen

    private val stateObserver: (a.a_2) -> Unit = { state ->
        holders?.run {
            status.text = when (state.status) {
                a.b.DEFAULT -> ""
                a.b.SENDING -> "Sending…"
                a.b.SENT_SUCCESSFULLY -> "Sent"
                a.b.FAILED_TO_SEND -> "Failed to send"
            }
            send.isEnabled = state.status != a.b.SENDING && state.status != a.b.SENT_SUCCESSFULLY
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val name = EditText(context).apply { hint = "Name" }
        val email = EditText(context).apply {
            hint = "E-mail"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val message = EditText(context).apply { hint = "Message" }
        val status = TextView(context)
        val send = Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener {
                screen.offlineFormSubmitAction
                    ?.invoke(screen.offlineForm, name.text.toString(), email.text.toString(), message.text.toString())
                    ?.invoke()
            }
        }
        holders = Holders(name, email, message, send, status)
        val topics = FrameLayout(context).apply { id = android.R.id.widget_frame }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(name, email, message, topics, send, status).forEach {
                addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screen.offlineForm.observeState(stateObserver)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(android.R.id.widget_frame, OfflineFormSelectorPage()).commit()
        }
    }

    override fun onDestroyView() {
        screen.offlineForm.removeStateObserver(stateObserver)
        holders = null
        super.onDestroyView()
    }
}
