/*
 * Setter callback: each Boolean it receives becomes the wrapped progress button's isEnabled value.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton

class SetEnabledReference(
    private val button: VijuProgressButton
) : Function1<Boolean, Unit> {
    override operator fun invoke(value: Boolean) {
        button.isEnabled = value
    }
}
