/*
 * Registers the search screen under a fixed key and builds a new SearchFragment each time the
 * provider runs.
 */
package ru.valnovia.apps.viju

class SearchScreen:FragmentScope {

    override val key: String
        get() = "SearchFragment"

    override val fragmentProvider: () -> SearchFragment = { SearchFragment() }
}
