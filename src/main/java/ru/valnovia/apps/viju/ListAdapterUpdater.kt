/*
 * Hands each received list to SeasonFragment's episodesAdapter.addItems, passing true.
 */
package ru.valnovia.apps.viju

class ListAdapterUpdater(private val owner: SeasonFragment) : Function1<List<*>, Unit> {
    override fun invoke(value: List<*>) {
        owner.episodesAdapter.addItems(value, true)
    }
}
