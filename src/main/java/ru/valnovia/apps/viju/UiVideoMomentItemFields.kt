package ru.valnovia.apps.viju

/*
 * UiVideoMoment's fields under the names the moment list item (VideoMomentAdapterDelegate) binds
 * them by.
 */

/** A moment still being processed is shown as coming soon (inProcess). */
val UiVideoMoment.isComingSoon: Boolean
    get() = inProcess

/** The user's own moments can be edited from their menu (isUserVideoMoment). */
val UiVideoMoment.isEditable: Boolean
    get() = isUserVideoMoment

/** A moment in the user's collection can be removed from it (inUserCollection). */
val UiVideoMoment.isRemovable: Boolean
    get() = inUserCollection

/** The moment's preview image. */
val UiVideoMoment.image: String
    get() = preview

/** The title of the content the moment comes from. */
val UiVideoMoment.movieTitle: String
    get() = contentTitle

/** The moment's video. */
val UiVideoMoment.videoUrl: String
    get() = video

/** Where the moment starts in its video (startOffset). */
val UiVideoMoment.videoStart: Long
    get() = startOffset

/** The moment's length (duration). */
val UiVideoMoment.videoDuration: Long
    get() = duration
