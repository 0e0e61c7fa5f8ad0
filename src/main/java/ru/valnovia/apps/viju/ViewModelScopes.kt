package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The scope of [viewModel]: cancelled when the view model is cleared. */
fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

/** The scope of this view model: cancelled when it is cleared. */
val ViewModel.viewScope: CoroutineScope get() = viewModelScope

/** The events of this source (SingleFlowEvent.getSharedFlow). */
val <T> SingleFlowEvent<T>.sharedFlow: Flow<T> get() = getSharedFlow()

/** The events of this source (SingleFlowEvent.getSharedFlow). */
val <T> SingleFlowEvent<T>.shared: Flow<T> get() = getSharedFlow()

/**
 * A view model's own coroutine scope, looked up by the view model.
 */
object ViewModelScopes {
    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
