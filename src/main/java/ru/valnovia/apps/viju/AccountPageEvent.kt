package ru.valnovia.apps.viju

/**
 * A single shared instance with a fixed id and name.
 */
object AccountPageEvent : BaseEvent(
  name = "Account_Page_displayed",
  from = "Account Settings",
)
