/*
 * Opens the player at a saved moment. Season and episode are 1-based, so season 2, episode 3 reads
 * seasons[1].width[2], and out-of-range numbers throw. emitSelection(false) runs before
 * openPlayer.
 */
package ru.valnovia.apps.viju

class EpisodeSelectionAction(val target: UiVideoMoment, val presenter: KinomsTapeViewModel) :
    (UiSerial) -> Unit {
    override fun invoke(item: UiSerial) {
        val episode = item.seasons[target.season - 1].width[target.episode - 1]
        presenter.emitSelection(false)
        presenter.openPlayer(
            episodeId = episode.itemId,
            kind = ContentTypeMapper.toKind(item),
            name = episode.title,
            startPositionMs = target.startOffset,
            folder = ProgramContent.toContentSlug(item),
            returnTo = item.id
        )
    }
}
