package ru.valnovia.apps.viju

/**
 * Event labelled Add_TV, reported under the Account Settings screen.
 */
object AddTvScreen : BaseEvent(
    label = "Add_TV",
    screenName = "Account Settings",
)
