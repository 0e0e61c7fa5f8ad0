package ru.valnovia.apps.viju

internal class BeltItemSelectionHandler(private val receiver: MainViewModel) : (UiBeltItem) -> Unit {

    // Logs the belt click and opens the catalog filtered by the belt's slugs
    override fun invoke(it: UiBeltItem) {

        // Slugs are logged comma-joined, e.g. [a, b] gives "a, b".
        receiver.analytics.log(BeltClickEvent(it.title, it.slugs.joinToString(), 19))

        // Each slug becomes its own default genre filter on top of the initial state.
        receiver.catalogScreen.open(
            CatalogFilterState.INITIAL.copy(
                genres = it.slugs.map { slug -> GenreFilter.createDefault().copy(slug = slug) }
            )
        )
    }
}
