/*
 * Stand-in for OfflineFormSelectorPage of the Usedesk chat SDK's screens (ru.usedesk:chat_gui),
 * which no Maven registry serves: the list of the offline form's topics, of which the client
 * chooses one as the form's subject. It lists the topics of the offline form of its chat screen
 * (UsedeskChatScreen.offlineForm) through the app's OfflineFormSelectorAdapter.
 */
package ru.usedesk.chat_gui.chat.offlineformselector

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.usedesk.chat_gui.chat.UsedeskChatScreen
import ru.valnovia.apps.viju.OfflineFormSelectorAdapter

open class OfflineFormSelectorPage : Fragment() {
    /**
     * The page's views: the topics list ([a]) and the style values of its theme ([b]).
     */
    class a(val a: RecyclerView, val b: StyleValues)

    class StyleValues(private val context: Context) {
        /** The style that the theme gives the attribute [attrId], or 0 where it gives none. */
        fun f(attrId: Int): Int {
            val value = TypedValue()
            return if (context.theme.resolveAttribute(attrId, value, true)) value.resourceId else 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        val screen = generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<UsedeskChatScreen>()
            .first()
        OfflineFormSelectorAdapter(list, a(list, StyleValues(view.context)), screen.offlineForm, viewLifecycleOwner)
    }
}
