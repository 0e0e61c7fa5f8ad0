package ru.valnovia.apps.viju

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf
import ru.vellanix.apps.tv1000play.ProductXApplication

/**
 * The application's dependency graph, as a screen reaches it.
 */
fun Fragment.appComponent(): ComponentBase = (requireActivity().application as ProductXApplication).component

/**
 * The support file viewer's component takes no screen arguments.
 */
fun ComponentBase.supportDependencies(): ScopeArguments = parametersOf()

/**
 * Asks the user for one runtime permission; the result is whether it was granted.
 */
typealias RequestPermissionContract = ActivityResultContracts.RequestPermission

/**
 * The answer to the support file viewer's storage permission request: a granted permission
 * resumes the download the viewer was asked for, a refused one is explained to the user
 * (ActionListener's support file branch).
 */
internal class PermissionResultCallback(private val fragment: SupportFileViewFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        ActionListener(fragment).onValueChanged(granted)
    }
}

/**
 * The toolbar's back button: leaves the screen.
 */
class NavigationBackListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.router.exit()
    }
}

/**
 * Tells the user that the download of the named file has started.
 */
class SupportFileEventHandler(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, context.getString(R.string.support__download_started, name), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Whether the app holds a runtime permission.
 */
object ContextPermissions {
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
