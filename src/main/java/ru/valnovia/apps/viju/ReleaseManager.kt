package ru.valnovia.apps.viju

import android.widget.Button
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A sign-in form as its listeners reach it: its main button (binding), the view model whose primary
 * and secondary actions its two buttons run and whose login state a retry resets (n().j), and the
 * controller it releases (asked for anew each time, controllerSource).
 */
class ReleaseManager(
    val binding: Binding,
    private val viewModel: FormViewModel,
    private val controllerSource: () -> Controller,
) {

    class Binding(val button: Button)

    fun getViewModel(): FormViewModel = viewModel

    /** The holder of the form's login state: the view model. */
    fun n(): FormViewModel = viewModel

    fun controller(): Controller = controllerSource()

    fun interface Controller {
        fun release()
    }

    fun interface PrimaryAction {
        fun perform()
    }

    /**
     * The form's view model: the primary action, the secondary one, and the login state.
     */
    abstract class FormViewModel : ViewModelOwner() {
        @JvmField
        val primaryAction: PrimaryAction = PrimaryAction { performPrimaryAction() }

        @JvmField
        val j: LoginStateHolder = LoginStateHolder()

        protected abstract fun performPrimaryAction()

        abstract fun performSecondaryAction()
    }

    /** The form's login state; d sets it. */
    class LoginStateHolder {
        private val mutableState = MutableStateFlow<LoginState>(LoginState.Idle)
        val state: StateFlow<LoginState> = mutableState.asStateFlow()

        fun d(state: LoginState) {
            mutableState.value = state
        }
    }

    companion object
}
