package ru.valnovia.apps.viju

/**
 * An event of the movie / serial card; [kind] tells which one (the card opened with a title, the
 * number of moments shown for a movie or a serial).
 */
class CardEvent private constructor(kind: Int, values: Map<String, Any?>) :
    BaseEvent("card_event_$kind", "card_movie", values) {

    constructor(title: String, kind: Int) : this(kind, mapOf("title" to title))

    constructor(count: Int, kind: Int) : this(kind, mapOf("count" to count))
}
