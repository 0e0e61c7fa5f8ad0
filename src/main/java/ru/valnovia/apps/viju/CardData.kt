package ru.valnovia.apps.viju

/**
 * Everything the card shows at once: the content, the signed-in user (null for an anonymous one),
 * the content's moments, the latest watching item, the similar contents and the access flag.
 */
class CardData(
    val content: ContentItem,
    val user: UiUser?,
    val moments: List<UiVideoMoment>,
    val watchingItem: UiWatchingItem?,
    val similarItems: List<ProgramContent>,
    val accessFlag: Boolean,
)
