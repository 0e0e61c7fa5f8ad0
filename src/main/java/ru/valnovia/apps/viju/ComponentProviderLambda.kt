package ru.valnovia.apps.viju

class ComponentProviderLambda(val lazyComponent: (() -> ValueHolder2)?) :
    Function0<ValueHolder2?> {
    /**
     * A null producer yields null instead of throwing.
     */
    override fun invoke(): ValueHolder2? {
        return lazyComponent?.invoke()
    }
}
