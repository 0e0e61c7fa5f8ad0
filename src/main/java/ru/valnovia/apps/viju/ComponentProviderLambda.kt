/*
 * Supplies the lazily built ScopeArguments, or null when no builder was given.
 */
package ru.valnovia.apps.viju

class ComponentProviderLambda(val lazyComponent: (() -> ScopeArguments)?) :
    Function0<ScopeArguments?> {
    override fun invoke(): ScopeArguments? {
        return lazyComponent?.invoke()
    }
}
