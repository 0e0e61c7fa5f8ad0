package ru.valnovia.apps.viju

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * A support chat screen with its own toolbar over the pages it navigates between (loading,
 * messages, offline form selector, offline form): the toolbar's title follows the page shown and the
 * chat's offline form settings.
 */
abstract class ToolbarFragment : Fragment() {

    /** The screen's views, styled by the chat's theme. */
    abstract val binding: RecyclerViewHolder

    /** Navigates between the screen's pages. */
    abstract val navController: NavController

    /** The chat's client token and offline form settings. */
    abstract val viewModel: ClientTokenViewModel

    /** The screen's toolbar. */
    abstract val toolbarAdapter: ToolbarAdapter
}

/**
 * The toolbar of a support chat screen, over its views ([binding]).
 */
class ToolbarAdapter(val binding: Binding) {

    /** The toolbar's views: its title. */
    class Binding(rootView: View) {
        val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    }
}

/**
 * A parent screen or an activity that shows the title that a support chat screen gives it.
 */
interface TitleHost {
    fun setTitle(title: String?)
}

/**
 * The chat's client token and offline form settings, as its screens read them.
 */
val ClientTokenViewModel.state: LiveValue<ClientTokenViewModel.Model> get() = stateHolder

/**
 * The title of the offline form's topic selector: the title of its topics.
 */
val OfflineFormSettings.selectorTitle: String get() = topicsTitle

/**
 * The title of the offline form: its callback title.
 */
val OfflineFormSettings.formTitle: String get() = callbackTitle
