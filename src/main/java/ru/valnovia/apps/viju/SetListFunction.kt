/*
 * Forwards each list it receives, unchanged, to the adapter's setList.
 */
package ru.valnovia.apps.viju

internal class SetListFunction(private val adapter: AdapterDelegatesAdapter<Any>) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) = adapter.setList(p1)
}
