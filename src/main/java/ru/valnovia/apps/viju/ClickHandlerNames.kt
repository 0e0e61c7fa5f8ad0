package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import ru.usedesk.chat_gui.chat.MediaPlayerAdapter

/** A filter entry that can be selected. */
typealias UiFilterItem = UiSelectableFilterItem

/** A function of no argument (a callback). */
interface NoArgFunction : () -> Unit

/** The item the holder is bound to, null before the first bind. */
fun BaseBindingAdapter.BaseListHolder<*, *>.currentItem(): Any? = item

fun BaseBindingAdapter.BaseListHolder<*, *>.boundItem(): Any? = item

/** The shared instance under the name Java gives it. */
val NoOpIntConsumer.INSTANCE: NoOpIntConsumer get() = this

/** The selectable filter list: [onFilterToggled] hears an entry whose selection flipped. */
class FilterItemsAdapter(val onFilterToggled: (UiFilterItem) -> Unit)

/** A track of the player's track list, and whether it is a subtitle track. */
class PlayerTrack(val mediaTrack: MediaTrack, val subtitleTrack: Boolean)

/** A row of the player's track list: its [track] and whether it is chosen. */
class UiTrackItem(val track: PlayerTrack, var selected: Boolean)

/** The player's track list: [onTrackToggled] hears a row chosen or left. */
class TrackListAdapter(val onTrackToggled: (UiTrackItem, Boolean) -> Unit) {

    /** Shows [itemView] chosen or not; without [animate] its drawables jump to the new state. */
    fun bindSelection(itemView: View, selected: Boolean, subtitleTrack: Boolean, animate: Boolean) {
        itemView.isSelected = selected
        if (!animate) itemView.jumpDrawablesToCurrentState()
    }
}

/** A file of a chat message: its address ([content]) and name. */
class ChatFileInfo(@JvmField val content: String, @JvmField val name: String)

/** A file of a chat message, as the audio rows name it. */
typealias ChatFile = ChatFileInfo

/** The address of the file ([ChatFileInfo.content]). */
val ChatFileInfo.url: String get() = content

/** The chat's message list as its audio rows use it: [mediaPlayerAdapter] plays a row's file. */
class MessagesAdapter(val mediaPlayerAdapter: MediaPlayerAdapter) {

    /** An audio message's row: the player goes into [binding]'s content. */
    class AudioMessageHolder(val binding: Binding, val file: ChatFile) {

        class Binding(val root: View, val content: ViewGroup)

        fun setActive(active: Boolean) {
            binding.content.isActivated = active
        }
    }
}

/** A transition of views in [targets] over [duration] ms (-1: the transition's own duration). */
open class ViewTransition(val transition: Transition) {
    @JvmField
    var duration: Long = -1L

    @JvmField
    val targets: MutableList<View> = ArrayList()
}

/** Fades views in or out as their visibility changes. */
class VisibilityChangeTransition : ViewTransition(Fade())

/** The transition that TransitionManager runs when given none: fades and moves views as the layout changes. */
class DefaultViewTransition : ViewTransition(AutoTransition())

object ViewTransitions {
    /** The changes made in [root] from now until the next frame run as [transition]. */
    @JvmStatic
    fun beginDelayed(root: ViewGroup, transition: ViewTransition) {
        transition.transition.setDuration(transition.duration)
        transition.targets.forEach { transition.transition.addTarget(it) }
        TransitionManager.beginDelayedTransition(root, transition.transition)
    }
}

/** [ViewTransitions] under the name the filter rows give it. */
typealias Transitions = ViewTransitions
