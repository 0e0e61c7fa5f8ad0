package ru.valnovia.apps.viju

/**
 * The support e-mail screen's navigator (MailToScreenCommand): refresh opens the mail app.
 */
typealias MailToPresenter = ContentView
