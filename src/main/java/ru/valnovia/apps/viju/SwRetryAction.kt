/*
 * Callback that, when invoked, passes LoginState.Idle to d on the release manager's n().j.
 */
package ru.valnovia.apps.viju

class SwRetryAction(
    private val owner: ReleaseManager,
) : () -> Unit {
    override fun invoke() {
        owner.n().j.d(LoginState.Idle)
    }
}
