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

    /**
     * An event of the [category] (the section it comes from) without parameters.
     */
    constructor(name: String, category: String) : this(name, from = category)

    /**
     * An event of the [category] with the parameters [trackParam].
     */
    constructor(name: String, category: String, trackParam: Map<String, Any?>) :
        this(name, from = category, values = trackParam)

    /**
     * An event named [eventId] whose parameters are [category], for the trackers in [tag]; with no
     * section of its own, the event's name is sent as its type.
     */
    constructor(eventId: String, category: Map<String, Any?>, tag: List<Marker>) :
        this(eventId, from = eventId, values = category, tagList = tag)
}
