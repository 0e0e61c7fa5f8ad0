package ru.valnovia.apps.viju

/**
 * A click on a topic of the offline form's selector: the topic becomes the form's subject.
 */
internal typealias TopicClickAction = OfflineFormSubjectUpdate
