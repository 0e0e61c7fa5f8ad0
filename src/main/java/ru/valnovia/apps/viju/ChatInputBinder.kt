/*
 * Connects the chat input row to ChatViewModel. Clicks on the icons go to listeners. Edits to the
 * text are sent to the view model as actions. State changes from the view model set whether the
 * send icon is enabled and how transparent it is. The text field starts from the current
 * attachment state before any listener can fire.
 */
package ru.valnovia.apps.viju

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class ChatInputBinder(val binding: Holder, val viewModel: ChatViewModel, x: LifecycleOwner, listener: View.OnClickListener) {

    class Holder(rootView: View, themeId: Int) : RecyclerViewHolder(rootView, themeId) {

        val attachIcon: ImageView = rootView.findViewById(R.id.iv_attach_file)

        val sendIcon: ImageView = rootView.findViewById(R.id.iv_send)

        val messageInput: EditText = rootView.findViewById(R.id.et_message)

        val attachedFiles: RecyclerView = rootView.findViewById(R.id.rv_attached_files)

        // Alpha of the send icon from the theme, 1.0 when missing or not a number
        val sendAlpha: Float = themeResolver.getStyle(R.attr.usedesk_chat_screen_send_image)
            .findValue(android.R.attr.alpha)?.toFloatOrNull() ?: 1.0f
    }

    init {
        this.binding.attachIcon.setOnClickListener(listener)
        // The attach icon uses the listener passed in by the caller, while the send icon uses
        // SendClickListener, which is given this binder.
        this.binding.sendIcon.setOnClickListener(SendClickListener(this))
        AttachmentsBinder(binding.attachedFiles, viewModel, x)
        val editText = this.binding.messageInput
        // The text is filled in before the watcher is added on the next line, so this initial
        // setText does not dispatch an action.
        editText.setText(viewModel.stateHolder.current().attachmentState.text)
        editText.addTextChangedListener(TextWatcherAdapter { message: String ->
            if (message != viewModel.stateHolder.current().attachmentState.text) {
                viewModel.dispatch(SendMessageAction(message))
                ContinuationSink.launch(viewModel, viewModel.messageRepository.buildMessage(viewModel.stateHolder.current().attachmentState))
            }
        })

        viewModel.stateHolder.observe(x) { oldModel: ChatViewModel.ChatState?, newModel: ChatViewModel.ChatState ->
            val attachmentState = oldModel?.attachmentState
            // Skips the update when an older state exists and its send-enabled value is the same.
            // The first state, with a null old model, always applies.
            if (attachmentState != null && attachmentState.isSendEnabled() == newModel.attachmentState.isSendEnabled()) {
                return@observe
            }
            binding.sendIcon.setEnabled(newModel.attachmentState.isSendEnabled())
            // A disabled icon is drawn at half the theme alpha: a sendAlpha of 0.8 gives 0.4 when
            // disabled and 0.8 when enabled.
            binding.sendIcon.setAlpha(binding.sendAlpha * (if (newModel.attachmentState.isSendEnabled()) 1.0f else 0.5f))
        }
    }
}
