package ru.valnovia.apps.viju

/**
 * A season of a serial (UiSerial.seasons): the UI content model of a season, with its episodes.
 */
typealias Season2 = UiContent
