/*
 * When invoked, makes the binding's content view visible through true.toVisibility().
 */
package ru.valnovia.apps.viju

class ShowViewAction(val bindingHolder: BindingHolder) : () -> Unit {

    override fun invoke() {
        bindingHolder.binding.contentView.visibility = true.toVisibility()
    }
}
