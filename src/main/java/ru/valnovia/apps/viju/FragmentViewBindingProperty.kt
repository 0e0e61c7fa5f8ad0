/*
 * Ties view binding to a fragment lifecycle. Dialog fragments use themselves as owner; other
 * fragments use their view lifecycle. Reading the binding with no live view fails with a
 * descriptive IllegalStateException.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty

class FragmentViewBindingProperty<F : BaseFragment, T : ViewBinding>(
    viewBinder: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        // viewLifecycleOwner throws when there is no view; the failure is rethrown with a clearer
        // message.
        return if (thisRef.showsDialog) thisRef else try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            error("Fragment doesn't have view associated with it or the view has been destroyed")
        }
    }
}
