package ru.valnovia.apps.viju

/** Function adding a list of items into the adapter. */
internal class TrackListAdderFunction(private val adapter: AdapterDelegatesAdapter<*>) : (List<*>) -> Unit {

    override operator fun invoke(track: List<*>) {
        // Each call adds the whole list at once, with false fixed as the flag.
        adapter.addAll(track, false)
    }
}
