package ru.valnovia.apps.viju

/**
 * An event about one content (a movie, a serial or a moment), by its title and, where known, its
 * id; [kind] tells which event it is.
 */
class ContentEvent(title: String, id: String?, kind: Int) :
    BaseEvent("content_event_$kind", "content", mapOf("title" to title, "id" to id)) {

    constructor(title: String, kind: Int) : this(title, null, kind)
}
