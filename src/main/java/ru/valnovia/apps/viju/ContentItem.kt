package ru.valnovia.apps.viju

/**
 * Content shown on the content card (a movie, a serial): the UI content model, under the name the
 * serial (UiSerial), the card and the catalog use.
 */
typealias ContentItem = ProgramContent
