/*
 * Callback that starts a logout on the owning fragment's view model.
 */
package ru.valnovia.apps.viju

class LogoutAction(owner: AccountFragment) : Function0<Unit> {
    private final val owner: AccountFragment

    init {
        this.owner = owner
    }

    override fun invoke() {
        owner.viewModel.logout()
    }
}
