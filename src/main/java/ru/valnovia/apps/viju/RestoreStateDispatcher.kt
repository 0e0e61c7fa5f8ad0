package ru.valnovia.apps.viju

/**
 * The application's dispatcher of restored screen state, as the app components hand it out
 * (AppComponents.getDispatcher). No caller uses a member of it, so it declares none.
 */
class RestoreStateDispatcher
