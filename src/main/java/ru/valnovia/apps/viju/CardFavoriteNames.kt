package ru.valnovia.apps.viju

/*
 * The names the card's collection listener (FavoriteChangeHandler) reads: the content on screen,
 * its collection mark and the card's collection state.
 */

/** The content the card shows; null until it has loaded. */
val CardMovieViewModel.playbackItem: ProgramContent?
    get() = currentContent

/** The card's collection state: the marks of its contents, read again on each change. */
val CardMovieViewModel.favoriteState: CollectionRepository
    get() = collectionRepository

/** Whether the content is in the user's collection. */
fun ProgramContent.isFavorite(): Boolean = inUserCollection

/** Marks the content as in the user's collection or not. */
fun ProgramContent.setFavorite(isFavorite: Boolean) {
    inUserCollection = isFavorite
}

/** The value, false when there is none. */
val Boolean?.orFalse: Boolean
    get() = this ?: false
