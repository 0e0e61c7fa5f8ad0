/*
 * Posts Loading before launching, so the screen shows loading while the view model connects the
 * session on its dispatcher in viewModelScope, which ends the work when the view model is cleared.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.model.models.auth.Session

class StartSessionAction(
        private val owner: DevicesFragment,
        private val session: Session
) : Lambda<Unit>(0),
        Function0<Unit> {

    override fun invoke() {
        val viewModel = owner.viewModel
        viewModel.screenState.post(ScreenState.Loading)
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.connectSession(session)
        }
    }

}
