package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Startup of the root screen: the signed-in user and the feature toggles (which pick the start
 * tab) are loaded once, then the actions waiting for startup run in the order they were given.
 * Actions given later run at once.
 */
class StartupState(
    private val userDelegate: UserDelegate,
    private val featureToggleManager: FeatureToggleManager,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
) {
    private val mutableAuthorized = MutableStateFlow(false)

    /** Whether a user is signed in; set when startup completes. */
    val isAuthorized: StateFlow<Boolean> = mutableAuthorized

    /** The user loaded at startup, or null while loading or when it could not be loaded. */
    var user: UiUser? = null
        private set

    private var ready = false
    private var started = false
    private val pendingActions = ArrayList<() -> Unit>()

    fun start() {
        if (started) return
        started = true
        scope.launch {
            // A failed load still completes startup; the user then stays unknown.
            user = try {
                userDelegate.getUser(true).first()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            mutableAuthorized.value = userDelegate.isAuthorized()
            featureToggleManager.refresh()
            complete()
        }
    }

    fun runWhenReady(action: () -> Unit) {
        if (ready) action() else pendingActions.add(action)
    }

    /** The deep-link dispatch of RootActivity's Branch callback: runs the action once ready. */
    fun dispatch(action: () -> Unit) = runWhenReady(action)

    private fun complete() {
        ready = true
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { it() }
    }
}
