/*
 * Ignores its Unit argument and tells the host's nav controller to go to the loading page
 * destination.
 */
package ru.valnovia.apps.viju

class NavigateLoadingAction(
    private val owner: MainNavigationHost
) : Function1<Unit, Unit> {
    override fun invoke(ignored: Unit) {
        owner.navController.navigate(ru.valnovia.apps.viju.R.id.dest_loading_page)
    }
}
