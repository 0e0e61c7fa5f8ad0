/*
 * Describes the tape screen for embedding: a fixed tag, plus a provider that creates a new
 * KinomsTapeFragment with this screen's arguments each time it is invoked.
 */
package ru.valnovia.apps.viju

public class KinomsTapeScreen(
    idPlaylist: String,
    idVideoMoment: String,
    contentId: String,
    namePlaylist: String,
    isFromUserCollection: Boolean,
    isMomentFeed: Boolean,
) : EmbeddedTapeScreen {

    override val tag: String = "KinomsTapeFragment"
    public override val fragmentProvider: () -> KinomsTapeFragment = KinomsTapeFragmentFactory(
        idPlaylist = idPlaylist,
        idVideoMoment = idVideoMoment,
        contentId = contentId,
        namePlaylist = namePlaylist,
        isFromUserCollection = isFromUserCollection,
        isMomentFeed = isMomentFeed,
    )
}
