package ru.valnovia.apps.viju

/**
 * Registry key of the search screen component.
 */
typealias SearchSource = SearchComponent
