package ru.valnovia.apps.viju

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import ru.usedesk.chat_gui.chat.messages.MessagesPage

internal class LinkClickHandler(private val page: MessagesPage): (String) -> Unit {
    /**
     * Handles a url from the chat page.
     * We try to find the nearest [StringConsumer] in the child -> parent chain, then the activity.
     * If it was found, then the url is passed to it. Otherwise, we will try to open the link.
     *
     * @param url The URL to handle.
     */
    override fun invoke(url: String) {
        var widget: StringConsumer? = null
        // The search starts at the parent, so the page itself is never checked, even if it is a
        // StringConsumer.
        var fragment: Fragment? = page.parentFragment

        while (fragment != null) {
            if (fragment is StringConsumer) {
                widget = fragment
                // The nearest consumer wins and outer fragments are not consulted.
                break
            }
            fragment = fragment.parentFragment
        }

        // The activity is used only when no fragment in the chain is a consumer.
        if (widget == null && page.activity is StringConsumer) {
            widget = page.activity as StringConsumer
        }

        if (widget != null) {
            widget.accept(url)
        } else {
            try {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    .run {
                        page.startActivity(this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
