/*
 * Callback that resets the catalog filter fragment's filters and ignores its argument.
 */
package ru.valnovia.apps.viju

class ResetStateLambda(val fragment: CatalogFilterFragment) : Lambda(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.viewModel.filters.reset()
    }
}
