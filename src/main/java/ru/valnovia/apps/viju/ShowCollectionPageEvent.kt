package ru.valnovia.apps.viju

/**
 * Singleton event whose analytics id and name never change.
 */
object ShowCollectionPageEvent : BaseEvent(analyticsId = "Show_collection_page", analyticsName = "My Collection")
