/*
 * A single fixed event named Show_collection_page in the category My Collection.
 */
package ru.valnovia.apps.viju

object ShowCollectionPageEvent : BaseEvent(name = "Show_collection_page", category = "My Collection")
