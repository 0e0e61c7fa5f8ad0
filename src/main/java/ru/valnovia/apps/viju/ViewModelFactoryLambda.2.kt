/*
 * Builds the view model by calling the lambda only when a factory is requested, then wraps it in
 * ViewModelInstanceFactory.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(val lazyParams: () -> ViewModel) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelInstanceFactory(lazyParams.invoke())
    }
}
