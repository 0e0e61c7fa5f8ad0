package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base class of the screens' view models: an AndroidX ViewModel whose scope is cancelled when it
 * is cleared; [dispose2] runs at the same time for what a subclass holds outside that scope.
 */
abstract class ViewModelOwner : ViewModel() {

    /**
     * The view model's coroutine scope, in call form.
     */
    fun viewModelScope(): CoroutineScope = (this as ViewModel).viewModelScope

    /**
     * Called once when the view model is cleared. Does nothing unless overridden.
     */
    open fun dispose2() {
    }

    override fun onCleared() {
        dispose2()
        super.onCleared()
    }
}
