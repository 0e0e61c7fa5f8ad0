package ru.valnovia.apps.viju

/**
 * Hands out a screen to open; DefaultSessionFactory gives a new one on every read.
 */
interface SessionFactory {
    val config: Session2
}

/**
 * A screen with the navigator's default key, its class name.
 */
class SessionImpl : Session2

/** The screen of [SessionFactory.config], for callers that ask for it by its getter's name. */
fun SessionFactory.getConfig(): Session2 = config
