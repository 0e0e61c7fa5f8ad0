/*
 * A `Function0` wrapper that runs `callback` when one is present and otherwise does nothing.
 */
package ru.valnovia.apps.viju

class OptionalCallbackInvoker(val callback: (Function0<Unit>?)) :
    Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
