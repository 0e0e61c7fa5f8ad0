/*
 * Defines the analytics event named Add_TV_success, sent from Account Settings.
 */
package ru.valnovia.apps.viju

object AddTvSuccessScreen : BaseEvent(
    name = "Add_TV_success",
    from = "Account Settings",
)
