/*
 * Singleton BaseEvent with the fixed name Add_TV and origin Account Settings.
 */
package ru.valnovia.apps.viju

object AddTvScreen : BaseEvent(
    name = "Add_TV",
    from = "Account Settings",
)
