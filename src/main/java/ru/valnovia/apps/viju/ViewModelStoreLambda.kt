/*
 * Returns the viewModelStore of the producer's result; if that result is not a
 * ViewModelStoreOwner, the cast throws.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val producer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (producer() as ViewModelStoreOwner).viewModelStore
}
