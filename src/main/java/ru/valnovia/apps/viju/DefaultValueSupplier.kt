/*
 * Supplies BrowseCategory.INSTANCE every time it is invoked as a function.
 */
package ru.valnovia.apps.viju

object DefaultValueSupplier : () -> BrowseCategory {
    override fun invoke() = BrowseCategory.INSTANCE
}
