/*
 * A singleton function that reads ProviderHolder.value again on every call.
 */
package ru.valnovia.apps.viju

object ProviderHolderLambda: () -> Any {
    override fun invoke(): Any = ProviderHolder.value
}
