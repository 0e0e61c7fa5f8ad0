/*
 * Carries out navigation commands for one activity by the kind of command. Fragment screens become
 * back-stack transactions in the container view, intent screens start activities, and dialog
 * screens are shown through the fragment manager. A request code is stored in each new fragment's
 * arguments, so that backWithResult and finishWithResult can later send a Bundle back under that
 * key through the fragment result API. When this manager has nothing left to pop, back and exit
 * requests go up to the parent fragment's router, and the activity is finished at the top.
 */
package ru.valnovia.apps.viju

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.snackbar.Snackbar

@Suppress("TooManyFunctions")
class FragmentNavigator(
    val activity: BaseActivity,
    @IdRes val containerId: Int,
    val deepLinkHandler: UriDataSource,
    val fragmentManager: FragmentManager
) : NavigatorHandler {

    override fun forward(command: NavCommand) {
        forwardScreen(command, "")
    }

    override fun forwardAll(commands: List<NavCommand>, requestKey: String) {
        // Only the last command gets requestKey, and only when it is non-empty. For example, three
        // commands with key "k" forward the first two with an empty code and the third with "k".
        commands.forEachIndexed { index, command ->
            if (index == commands.size - 1 && requestKey != "") {
                forwardScreen(command, requestKey)
            } else {
                forward(command)
            }
        }
    }

    /**
     * Commands of any other kind are ignored.
     */
    override fun forwardScreen(screen: NavCommand, requestCode: String) {
        if (screen is FragmentScope) {
            fragmentManager.replaceFragment(screen, requestCode)
        } else if (screen is IntentProviderScreen) {
            startActivityScreen(activity, screen)
        } else if (screen is DialogScreen) {
            (screen.dialogProvider()).show(fragmentManager, screen.key)
        }
    }

    override fun backToRoot() {
        // Pops back to the first entry and keeps it, because flag 0 is not inclusive.
        // getBackStackEntryAt(0) needs at least one entry on the back stack.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).name ?: "", 0)
    }

    fun getParentNavigator(): Router? {
        // Only the first fragment in this manager is checked. Its parent fragment's router counts
        // as the parent navigator, so the result is null at the top level.
        return fragmentManager.fragments.firstOrNull()?.parentFragment?.getRouter()
    }

    override fun exitParent() {
        getParentNavigator()?.exit()
    }

    override fun exit() {
        backWithResult(null)
    }

    override fun navigateInParent(command: NavCommand) {
        getParentNavigator()?.executeCommand(command, "")
    }

    override fun navigateTo(command: NavCommand) {
        executeCommand(command, "")
    }

    override fun backWithResult(data: Bundle?) {
        // With more than one entry there is a screen to return to in this manager. Any data goes
        // to the topmost fragment before it is popped.
        if (fragmentManager.backStackEntryCount > 1) {
            data?.apply {
                fragmentManager.fragments.lastOrNull()?.let {
                    deliverResult(it, this)
                }
            }
            fragmentManager.popBackStack()
        } else if (getParentNavigator() != null) {
            getParentNavigator()?.backWithResult(data)
        } else {
            activity.finish()
        }
    }

    override fun finishWithResult(data: Bundle?) {
        // The result goes to the chain fragment hosting the current fragment, and then the chain
        // is exited through the parent. A null data is replaced with a bundle from createBundle,
        // so the listener still gets a result.
        val chain = fragmentManager.fragments.lastOrNull()?.parentFragment as? ChainFragment
        if (chain != null) deliverResult(chain, data ?: createBundle())
        getParentNavigator()?.exit()
    }

    override fun replaceWithData(command: NavCommand, data: Bundle?) {
        replaceWithResult(command, "", data)
    }

    override fun newRootChain(command: NavCommand) {
        // Only fragment screens can start a chain. Any other kind throws IllegalStateException
        // through error.
        if (command !is FragmentScope) {
            error("You can start a new chain only for [FragmentScreen]")
        } else {
            // executeCommand pops the current entry first, so the wrapped screen replaces it
            // instead of stacking on top.
            executeCommand(wrapWithBundle(command, null), "")
        }
    }

    override fun newRootChainInParent(command: NavCommand, data: Bundle?) {
        if (command !is FragmentScope) {
            error("You can start a new chain only for [FragmentScreen]")
        } else {
            getParentNavigator()?.executeCommand(wrapWithBundle(command, data), "")
        }
    }

    override fun backToScreen(screen: NavCommand) {
        // Pops the entries above the one named screen.key and keeps that entry. replaceFragment
        // uses the same key as the back-stack name.
        fragmentManager.popBackStack(screen.key, 0)
    }

    override fun replaceWithResult(command: NavCommand, requestCode: String, data: Bundle?) {
        if (command !is FragmentScope) {
            error("You can start a new chain only for [FragmentScreen]")
        } else {
            forwardScreen(wrapWithBundle(command, data), requestCode)
        }
    }

    override fun executeCommand(command: NavCommand, requestCode: String) {
        when (command) {
            is FragmentScope -> {
                // Popping and then adding makes the new fragment take the top entry's place, so a
                // stack A,B becomes A,C.
                fragmentManager.popBackStack()
                fragmentManager.replaceFragment(command, requestCode)
            }
            is IntentProviderScreen -> {
                // Launching an intent screen closes this activity once the launch succeeds.
                if (startActivityScreen(activity, command) && activity is Activity) activity.finish()
            }
            is DialogScreen -> {
                (command.dialogProvider()).show(fragmentManager, command.key)
            }
        }
    }

    override fun goBack() {
        // Without a parent, this manager resets to its root. With a parent, the request goes up,
        // so the outermost navigator handles it.
        if (getParentNavigator() == null) backToRoot() else getParentNavigator()?.goBack()
    }

    override fun deepLink(uri: Uri, data: Bundle?) {
        // URIs the handler cannot resolve are ignored. A resolved screen has to be a fragment
        // screen, because replaceWithResult throws for other kinds.
        deepLinkHandler.resolve(uri)?.apply {
            this@FragmentNavigator.replaceWithResult(this, "", data)
        }
    }

    override fun openExternalLink(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val packageManager = activity.packageManager
        val intents = ArrayList<Intent>()
        val packageNames = HashSet<String>()
        // Collect every other app that can open the link
        for (resolveInfo in packageManager.queryIntentActivities(intent, 0)) {
            // Each copy of the intent is pinned to one package, so the chooser can list that app
            // directly. Package names are gathered for the default-handler check below.
            if (resolveInfo.activityInfo.packageName != activity.packageName) {
                val targetIntent = Intent(intent)
                targetIntent.setPackage(resolveInfo.activityInfo.packageName)
                packageNames.add(resolveInfo.activityInfo.packageName)
                intents.add(targetIntent)
            }
        }
        val defaultActivity = packageManager.resolveActivity(intent, 0)
        // Shown when there is no default handler or no other app can open the link. The code below
        // still runs afterwards.
        if (defaultActivity == null || packageNames.isEmpty()) {
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.navigation__no_app_found_to_handle_link),
                Snackbar.LENGTH_SHORT
            ).show()
        }
        // If the default handler is another app, the plain intent is started so that app opens it.
        // A null default is never in the set, so that case falls through to the chooser.
        if (defaultActivity?.activityInfo?.packageName in packageNames) {
            activity.startActivity(intent)
        } else if (intents.isNotEmpty()) {
            // The first collected intent becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS, so each app appears once.
            val chooser = Intent.createChooser(intents.removeAt(0), activity.getString(R.string.navigation__choose_app))
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
            activity.startActivity(chooser)
        }
    }

    fun FragmentManager.replaceFragment(screen: FragmentScope, requestCode: String) {
        val fragment = screen.fragmentProvider()
        // Keeps any existing arguments and adds the request code under request_code_key, which
        // deliverResult reads back.
        fragment.arguments = (fragment.arguments ?: createBundle()).apply {
            putString("request_code_key", requestCode)
        }
        fragment.setScreenTag(screen.toString())
        beginTransaction().apply {
            // The entry is named by screen.key, the name that backToScreen pops to.
            addToBackStack(screen.key)
            setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
            )
            // The fragment's own toString becomes its tag.
            replace(containerId, fragment, fragment.toString())
            commit()
        }
    }

    fun startActivityScreen(context: Context, screen: IntentProviderScreen): Boolean {
        return try {
            // The screen's toString is added under screen_tag_key before launch. Returns false
            // instead of throwing when no activity handles the intent, and executeCommand uses
            // that to decide whether to finish.
            screen.intentProvider().also { it.putExtra("screen_tag_key", screen.toString()) }.also { context.startActivity(it) }
            true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    fun deliverResult(fragment: Fragment, data: Bundle) {
        val requestCode = fragment.arguments?.getString("request_code_key")
        // A fragment whose arguments hold no request code gets no result.
        requestCode?.let { fragment.setFragmentResult(it, data) }
    }
}
