/*
 * A single shared BaseEvent instance built from two fixed strings.
 */
package ru.valnovia.apps.viju

object GoToAllSearchResultsEvent : BaseEvent(
    "Go_to_all_search_results",
    "Search"
)
