/*
 * View model for an error screen. Its state starts at ErrorState.Initial and is exposed only as a
 * read-only StateFlow over the private mutable flow.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ErrorStateViewModel(interactor: ScreenCallbacks, navigator: ErrorNavigator) :
    ViewModel() {
    private val interactor: ScreenCallbacks
    private val navigator: ErrorNavigator
    private val mutableState: MutableStateFlow<ErrorState>
    val state: StateFlow<ErrorState>

    init {
        this.interactor = interactor
        this.navigator = navigator
        mutableState = MutableStateFlow(ErrorState.Initial)
        val handler = CoroutineExceptionHandler { _, throwable ->
            mutableState.value = ErrorState.Failure(throwable.localizedMessage ?: "")
        }
        state = mutableState.asStateFlow()
    }
}
