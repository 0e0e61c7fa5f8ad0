/*
 * Casts the value to Boolean and sets whether the owner's button is enabled; any other type fails
 * the cast.
 */
package ru.valnovia.apps.viju

class ButtonEnabledUpdater(private val owner: RecoveryPasswordFragment): (Any?) -> Unit{
    override fun invoke(any: Any?) {

            val state = (any as Boolean)
            owner.binding.button.isEnabled = state

    }
}
