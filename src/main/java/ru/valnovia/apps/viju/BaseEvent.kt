package ru.valnovia.apps.viju

/**
 * An analytics event: its [name], the screen or section it comes [from] (sent as its [type]), the
 * event parameters, the item tags that some trackers add, and the trackers it is meant for (by
 * default every tracker).
 */
open class BaseEvent(
    val name: String,
    from: String,
    values: Map<String, Any?> = emptyMap(),
    val tags: Map<String, Any?>? = null,
    tagList: List<Marker> = ContentMapper.defaultTagList(),
) {
    val type: String = from

    val params: Map<String, Any?> = values

    val trackers: List<Marker> = tagList
}
