package ru.valnovia.apps.viju

/** A genre chip of the main page belt, under the name its click handler uses. */
typealias UiBeltItem = GenreItem
