/*
 * Stand-in for MessagesPage of the Usedesk chat SDK's screens (ru.usedesk:chat_gui), which no
 * Maven registry serves: the page with the messages of the SDK's chat (see IUsedeskChat), the
 * newest at position 0 of its list ([Holders.recyclerView], shown at the bottom, as a chat is
 * read), which follows the chat while the page is started.
 */
package ru.usedesk.chat_gui.chat.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.usedesk.chat_sdk.UsedeskChatSdk
import ru.usedesk.chat_sdk.domain.IUsedeskActionListener
import ru.usedesk.chat_sdk.domain.IUsedeskChat

open class MessagesPage : Fragment() {
    /** The page's views, while it has them. */
    var holders: Holders? = null
        private set

    private var chat: IUsedeskChat? = null
    private val adapter = MessagesAdapter()

    private val actionListener = object : IUsedeskActionListener {
        override fun onMessagesReceived(messages: List<String>) {
            adapter.messages = messages.asReversed().toList()
        }
    }

    class Holders(val recyclerView: RecyclerView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            adapter = this@MessagesPage.adapter
        }
        holders = Holders(recyclerView)
        return recyclerView
    }

    override fun onStart() {
        super.onStart()
        chat = UsedeskChatSdk.getInstance()?.also { it.addActionListener(actionListener) }
        chat?.let { actionListener.onMessagesReceived(it.messages) }
    }

    override fun onStop() {
        chat?.removeActionListener(actionListener)
        chat = null
        super.onStop()
    }

    override fun onDestroyView() {
        holders = null
        super.onDestroyView()
    }

    private class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var messages: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = messages[position]
        }

        override fun getItemCount(): Int = messages.size
    }
}
