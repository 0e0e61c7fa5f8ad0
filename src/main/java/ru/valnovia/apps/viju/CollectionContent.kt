package ru.valnovia.apps.viju

/**
 * What a "My collection" entry holds: a [VideoContent] for content_type Content, a VideoMoment
 * for ContentMoment (see ContentMyCollectionSerializer); the two share no members.
 */
typealias CollectionContent = Any
