package ru.valnovia.apps.viju

/**
 * The screens a moment's actions open (VideoMomentActions): the moment made of a content, and the
 * moment whose deleted flag changed. Each is a screen the router shows.
 */
interface MomentRepository {
    fun createMoment(contentId: String, type: Int, videoName: String): Session2
    fun updateMomentFlag(videoMomentId: String, deleted: Boolean): Session2
}

/**
 * The actions a moment's presenter (VideoMomentActions) offers.
 */
interface VideoMomentActionsContract {
    fun createMoment(contentId: String, momentType: ContentType, videoName: String)
    fun updateMomentFlag(videoMomentId: String, deleted: Boolean)
}
