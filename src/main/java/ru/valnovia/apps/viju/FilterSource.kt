package ru.valnovia.apps.viju

/**
 * The source of the selectable filter screen's view model. The view model reads nothing from it
 * yet: its items come with its parameters.
 */
interface FilterSource
