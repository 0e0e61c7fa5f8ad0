package ru.valnovia.apps.viju

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding.TabContentFragmentLayoutBinding

/** Gives the tab list screen its component (see [attachComponent]). */
fun TabContentFragment.inject(component: ScreenDependencies2) = attachComponent(component)

/** The arguments a screen's component is built with: the screen's router. */
fun AppUtils.dependencies(router: VideoListView): ScopeArguments = findComponentDependencies(router)

/** Finds what a fragment's component hangs on. */
object FragmentUtils {
    /** The router of the navigation container [fragment] is shown in. */
    fun componentHolder(fragment: Fragment): VideoListView = findComponentOwner(fragment)
}

/** Pads the view by the system bar insets. */
fun InsetsPaddingApplier.applyTo(view: View) = applyInsetsPadding(view)

/** The search screen's empty state: the container its placeholder layout is put in. */
val TabContentFragmentLayoutBinding.searchEmptyState: ViewBinding
    get() = ViewBinding { emptyContainer }

/**
 * A message for the user; [force] keeps it on screen longer.
 */
class ShowMessage(val message: String, val force: Boolean)

/** Shows [message] as a toast, a long one when [force]. */
fun Context.showMessage(message: String, force: Boolean) {
    Toast.makeText(this, message, if (force) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
