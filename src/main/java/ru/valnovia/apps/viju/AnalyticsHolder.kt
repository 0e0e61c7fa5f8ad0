package ru.valnovia.apps.viju

/**
 * Wraps an ApiService so it can be placed in a list.
 */
class AnalyticsHolder(val delegate: ApiService) : ListItem
