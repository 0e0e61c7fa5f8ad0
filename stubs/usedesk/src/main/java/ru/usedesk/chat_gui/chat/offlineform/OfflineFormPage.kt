/*
 * Stand-in for OfflineFormPage of the Usedesk chat SDK's screens (ru.usedesk:chat_gui), which no
 * Maven registry serves: the page where the client leaves a name, an e-mail and a message for the
 * support when the chat has no connection. It shows the offline form's model of its chat screen
 * (UsedeskChatScreen.offlineForm): the send button hands the fields to the screen's
 * offlineFormSubmitAction, and the line under it tells where the form's sending is. The topics of
 * the form, of which the client chooses one, are listed above the button (OfflineFormSelectorPage)
 * once the subject line over them is clicked. The fields' text keeps the form's state, which may be
 * sent once the name, a valid e-mail and the message are given; the app's OfflineFormStateObserver
 * shows the form's model (OfflineFormViewModel.Model) on the page.
 */
package ru.usedesk.chat_gui.chat.offlineform

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.usedesk.chat_gui.chat.UsedeskChatScreen
import ru.usedesk.chat_gui.chat.offlineformselector.OfflineFormSelectorPage
import ru.valnovia.apps.viju.OfflineFormStateObserver
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.RecyclerViewHolder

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
        val subject: TextView,
        val topics: View,
        val progress: ProgressBar,
    )

    /**
     * The page's views as the app's handlers reach them: its root view ([itemView]), the form's
     * message ([tvMessage]) and the style values of the page's theme.
     */
    lateinit var binding: Binding
        private set

    class Binding(itemView: View, val tvMessage: TextView) :
        RecyclerViewHolder(itemView, R.style.Usedesk_Chat_Screen_Offline_Form)

    private val screen: UsedeskChatScreen get() = requireParentFragment() as UsedeskChatScreen

    private val stateObserver: (a.a_2) -> Unit = { state ->
        holders?.run {
            status.text = when (state.status) {
                a.b.DEFAULT -> ""
                a.b.SENDING -> "Sending…"
                a.b.SENT_SUCCESSFULLY -> "Sent"
                a.b.FAILED_TO_SEND -> "Failed to send"
            }
            subject.text = state.c.ifEmpty { state.b_3?.topicsTitle ?: "Subject" }
        }
    }

    /**
     * Ends the page's sending look: [progress] hides the progress shown since the send was
     * clicked, [enable] lets the fields be edited again, [hideOptions] folds the topics and
     * [hideFields] hides the fields (else they are shown).
     */
    fun cancelSend(
        progress: Boolean,
        enable: Boolean,
        hideOptions: Boolean = false,
        hideFields: Boolean = false,
    ) {
        holders?.run {
            if (progress) this.progress.visibility = View.GONE
            if (enable) listOf(name, email, message, subject).forEach { it.isEnabled = true }
            if (hideOptions) topics.visibility = View.GONE
            listOf(name, email, message, subject).forEach {
                it.visibility = if (hideFields) View.GONE else View.VISIBLE
            }
        }
    }

    /** Lets the form be sent, or not. */
    fun updateSendButton(enabled: Boolean) {
        holders?.send?.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tvMessage = TextView(context)
        val name = EditText(context).apply { hint = "Name" }
        val email = EditText(context).apply {
            hint = "E-mail"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val message = EditText(context).apply { hint = "Message" }
        val status = TextView(context)
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        val topics = FrameLayout(context).apply {
            id = android.R.id.widget_frame
            visibility = View.GONE
        }
        val subject = TextView(context).apply {
            setOnClickListener {
                topics.visibility = if (topics.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        val send = Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener {
                progress.visibility = View.VISIBLE
                listOf(name, email, message, subject).forEach { it.isEnabled = false }
                screen.offlineFormSubmitAction
                    ?.invoke(screen.offlineForm, name.text.toString(), email.text.toString(), message.text.toString())
                    ?.invoke()
            }
        }
        val fieldsWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val nameText = name.text.toString()
                val emailText = email.text.toString()
                val messageText = message.text.toString()
                screen.offlineForm.j {
                    it.copy(
                        name = nameText,
                        email = emailText,
                        message = messageText,
                        sendEnabled = nameText.isNotBlank() && messageText.isNotBlank() &&
                            Patterns.EMAIL_ADDRESS.matcher(emailText).matches(),
                    )
                }
            }
        }
        listOf(name, email, message).forEach { it.addTextChangedListener(fieldsWatcher) }
        holders = Holders(name, email, message, send, status, subject, topics, progress)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(tvMessage, name, email, message, subject, topics, send, progress, status).forEach {
                addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            binding = Binding(this, tvMessage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screen.offlineForm.observeState(stateObserver)
        val modelObserver = OfflineFormStateObserver(this)
        screen.offlineForm.c_3.b(viewLifecycleOwner) { old, state ->
            modelObserver(old?.let { OfflineFormViewModel.Model(it) }, OfflineFormViewModel.Model(state))
        }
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
