package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle

/**
 * Executes navigation commands for one container (FragmentNavigator). The router
 * (NavigatorWrapper) forwards its calls here under its own names, listed after the navigator's
 * operations; each hands on to the operation it stands for.
 */
interface NavigatorHandler {

    fun forward(command: NavCommand)
    fun forwardAll(commands: List<NavCommand>, requestKey: String)
    fun forwardScreen(screen: NavCommand, requestCode: String)
    fun backToRoot()
    fun exitParent()
    fun exit()
    fun navigateInParent(command: NavCommand)
    fun navigateTo(command: NavCommand)
    fun backWithResult(data: Bundle?)
    fun finishWithResult(data: Bundle?)
    fun replaceWithData(command: NavCommand, data: Bundle?)
    fun newRootChain(command: NavCommand)
    fun newRootChainInParent(command: NavCommand, data: Bundle?)
    fun backToScreen(screen: NavCommand)
    fun replaceWithResult(command: NavCommand, requestCode: String, data: Bundle?)
    fun executeCommand(command: NavCommand, requestCode: String)
    fun goBack()
    fun deepLink(uri: Uri, data: Bundle?)
    fun openExternalLink(uri: Uri)

    /** Opens the screen on top of the current one. */
    fun updateVideo(screen: NavCommand) = forward(screen)

    /** Opens the screens in order; only the last one reports its result under the key. */
    fun showPlaylists(screens: List<NavCommand>, requestKey: String?) = forwardAll(screens, requestKey.orEmpty())

    /** Opens the screen on top; it reports its result under the request code. */
    fun showVideoShare(screen: NavCommand, requestCode: String?) = forwardScreen(screen, requestCode.orEmpty())

    /** Replaces the current screen; the new one reports its result under the request code. */
    fun showTitle(screen: NavCommand, requestCode: String?) = executeCommand(screen, requestCode.orEmpty())

    /** Replaces the current screen. */
    fun playVideo(screen: NavCommand) = navigateTo(screen)

    /** Replaces the current screen with a new chain that starts at the screen. */
    fun showVideo(screen: NavCommand) = newRootChain(screen)

    /** Opens a chain that starts at the screen, with its arguments. */
    fun showDetails(screen: NavCommand, data: Bundle?) = replaceWithData(screen, data)

    /** Opens a chain that starts at the screen; it reports its result under the request code. */
    fun openDetails(screen: NavCommand, requestCode: String, data: Bundle?) = replaceWithResult(screen, requestCode, data)

    /** Replaces the parent's current screen with a new chain that starts at the screen. */
    fun openPlayer(screen: NavCommand, data: Bundle?) = newRootChainInParent(screen, data)

    /** Opens the screen in the parent navigator in place of its current one. */
    fun addToFavorites(screen: NavCommand) = navigateInParent(screen)

    /** Goes back to the screen's back-stack entry. */
    fun removeVideo(screen: NavCommand) = backToScreen(screen)

    /** Leaves the current screen. */
    fun onBack() = exit()

    /** Leaves the chain this navigator runs in. */
    fun onRetry() = exitParent()

    /** Goes back to the first screen of this navigator. */
    fun hideLoading() = backToRoot()

    /** Goes back to the first screen of the outermost navigator. */
    fun showEmpty() = goBack()

    /** Leaves the current screen, handing the data to the screen that opened it. */
    fun saveState(data: Bundle?) = backWithResult(data)

    /** Closes the chain, handing the data to the screen that opened it. */
    fun restoreState(data: Bundle?) = finishWithResult(data)

    fun openUri(uri: Uri) = openExternalLink(uri)

    fun handleDeepLink(uri: Uri, data: Bundle?) = deepLink(uri, data)

    /** Opens the first screen of a chain. */
    fun navigate(screen: NavCommand) = forward(screen)
}
