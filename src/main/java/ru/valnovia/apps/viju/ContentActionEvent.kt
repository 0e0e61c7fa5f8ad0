package ru.valnovia.apps.viju

/**
 * An action on a content of the card (play, open the similar list), by the content's title and,
 * where known, its id; [kind] tells which action it is.
 */
class ContentActionEvent private constructor(kind: Int, values: Map<String, Any?>) :
    BaseEvent("content_action_$kind", "card_movie", values) {

    constructor(title: String, kind: Int) : this(kind, mapOf("title" to title))

    constructor(title: String, id: String, kind: Int) : this(kind, mapOf("title" to title, "id" to id))

    /** An action on an episode: the serial's title, the season's and the episode's. */
    constructor(title: String, season: String, episode: String, kind: Int) :
        this(kind, mapOf("title" to title, "season" to season, "episode" to episode))
}
