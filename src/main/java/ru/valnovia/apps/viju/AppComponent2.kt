/*
 * Declares the three dependencies a component supplies: navigator, preferences and analytics.
 */
package ru.valnovia.apps.viju

interface AppComponent2 {
    val navigator: StringQueryProvider
    val preferences: AuthTokenStore
    val analytics: DsmlEventSender3
}
