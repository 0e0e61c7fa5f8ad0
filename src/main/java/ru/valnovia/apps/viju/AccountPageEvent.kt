package ru.valnovia.apps.viju

/**
 * A single shared instance with a fixed id and name.
 */
object AccountPageEvent : BaseEvent(
  id = "Account_Page_displayed",
  name = "Account Settings",
)
