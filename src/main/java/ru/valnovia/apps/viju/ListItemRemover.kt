/*
 * A callback that removes the given filter item from its delegate adapter.
 */
package ru.valnovia.apps.viju

class ListItemRemover(
    private val adapter: DelegateAdapter<UiFastFilter>
) : OneArgFunction<UiFastFilter, Unit> {
    override fun invoke(item: UiFastFilter) {
        adapter.remove(item)
    }
}
