package ru.valnovia.apps.viju

/*
 * The names the tape's episode choice (EpisodeSelectionAction) reads: a season's episodes, the
 * content's slug, and the view model's loading switch and player opening.
 */

/** The season's episodes, in their order (the season's offers). */
val UiContent.width: List<ItemDetails> get() = offers

/** The content's slug. */
fun ProgramContent.Companion.toContentSlug(content: ProgramContent): String = content.slug

/** Shows or hides the tape's loading, at the position waiting to be shown. */
fun KinomsTapeViewModel.emitSelection(isLoading: Boolean) {
    mutableLoadingState.post(LoadingState(isLoading, Positions.of(pendingPosition)))
}

/**
 * Opens the content [returnTo] of kind [kind] in the player at [startPositionMs]: for a serial,
 * [episodeId] is the episode played and [folder] the serial's slug, which the player is handed
 * as the serial's name; [name] is the title shown.
 */
fun KinomsTapeViewModel.openPlayer(
    episodeId: String?,
    kind: ContentKind,
    name: String,
    startPositionMs: Long,
    folder: String?,
    returnTo: String,
) = openContent(returnTo, kind, name, startPositionMs, folder, episodeId)
