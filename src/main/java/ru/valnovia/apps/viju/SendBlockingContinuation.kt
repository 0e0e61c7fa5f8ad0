package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

fun <E> SendChannel<E>.sendBlocking(element: E) {
    // Blocks the calling thread until the channel accepts the element.
    runBlocking { send(element) }
}
