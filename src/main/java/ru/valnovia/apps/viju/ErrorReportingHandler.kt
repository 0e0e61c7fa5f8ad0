/*
 * Handles uncaught coroutine exceptions for a MainViewModel by posting an empty string to its
 * errorEvents within viewModelScope; the exception and context are not used.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorReportingHandler(key: CoroutineExceptionHandler.Key, private val `receiver`: MainViewModel) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    
    public override fun handleException(context: CoroutineContext, exception: Throwable) {
        postEvent(receiver.errorEvents, receiver.viewModelScope, "")
    }
}
