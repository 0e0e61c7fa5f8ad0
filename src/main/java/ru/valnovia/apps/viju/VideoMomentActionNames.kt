package ru.valnovia.apps.viju

/**
 * The screens a moment's actions open (VideoMomentActions), from the app's screen factory: the
 * card of the content a moment is made of, and the Kinoms tape at a moment.
 */
typealias MomentRepository = RequestFactory

/** The card of [contentId]; [type] is the ContentType ordinal (RequestFactory.showNotice = CardMovieScreen). */
fun RequestFactory.createMoment(contentId: String, type: Int, videoName: String): Session2 =
    showNotice(contentId, type, videoName)

/** The Kinoms tape at [videoMomentId] (RequestFactory.openSearch = KinomsTapeScreen), [deleted] as its from-collection flag. */
fun RequestFactory.updateMomentFlag(videoMomentId: String, deleted: Boolean): Session2 =
    openSearch(idVideoMoment = videoMomentId, data1 = deleted)

/**
 * The actions a moment's presenter (VideoMomentActions) offers.
 */
interface VideoMomentActionsContract {
    fun createMoment(contentId: String, momentType: ContentType, videoName: String)
    fun updateMomentFlag(videoMomentId: String, deleted: Boolean)
}
