package ru.valnovia.apps.viju

/**
 * Where the full-screen player sends its result (the watching item to keep or clear) when it
 * closes: the result goes to the screen that opened the player, through the screen's router.
 */
typealias ResultBus = EventSink
