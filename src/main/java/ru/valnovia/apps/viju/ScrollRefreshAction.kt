/*
 * Loads the next tape page only when scroll loading is enabled, idle and allowed, raising the page
 * offset first.
 */
package ru.valnovia.apps.viju

class ScrollRefreshAction(private val owner: KinomsTapeFragment) : () -> Unit {
    override fun invoke() {
        owner.viewModel.run {
            if (scrollLoadEnabled && !scrollLoadLoading && enabled) {
                scrollPageOffset += 1
                load()
            }
        }
    }
}
