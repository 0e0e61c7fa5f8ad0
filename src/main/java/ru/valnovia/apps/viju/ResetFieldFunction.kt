/*
 * When invoked, resets the fragment's items adapter cursor to 0 and ignores its argument; does
 * nothing while there is no adapter.
 */
package ru.valnovia.apps.viju

class ResetFieldFunction(private val accountFragment: MainFragment) : (Any) -> Unit {
    override fun invoke(context: Any) {
        val adapter = accountFragment.itemsAdapter
        if (adapter != null) {
            adapter.cursor = 0
        }
    }
}
