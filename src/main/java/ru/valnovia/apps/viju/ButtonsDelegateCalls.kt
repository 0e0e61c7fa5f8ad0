package ru.valnovia.apps.viju

/*
 * The forms the tab screen's delegate set-up (ButtonsDelegateBuilder) calls, handed on to the
 * video-moment row.
 */

/** The paddings of a video-moment row; null sides keep the layout's own. */
fun paddings(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null): VideoMomentPadding =
    VideoMomentPadding(start, top, end, bottom)

/**
 * The video-moment row in the tab screen's form: a tap on a moment goes to [actionRef], its menu
 * to [menuFun] and its remove button to [onItemRemoved] (so the remove button is shown).
 * [hideStartMargin] sets the start padding to 0. [isSmileRatingFeatureEnabled] has no
 * counterpart in this row (it has no rating controls).
 */
fun VideoMomentItemDelegate(
    imageLoader: ImageLoader,
    config: VideoMomentPadding?,
    hideStartMargin: Boolean,
    @Suppress("UNUSED_PARAMETER") isSmileRatingFeatureEnabled: Boolean,
    actionRef: (UiVideoMoment) -> Unit,
    menuFun: (UiVideoMoment) -> Unit,
    onItemRemoved: (UiVideoMoment) -> Unit,
): VideoMomentItemDelegate = VideoMomentItemDelegate(
    imageLoader,
    if (hideStartMargin) (config ?: VideoMomentPadding(null, null, null, null)).copy(start = 0) else config,
    menuEnabled = true,
    removeEnabled = true,
    clickAction = actionRef,
    videoMomentMenuCallback = menuFun,
    videoMomentRemoveCallback = onItemRemoved,
)
