package ru.valnovia.apps.viju

/**
 * Sent when the user opens the tab of his own moments in my collection and it holds moments.
 */
object RefreshEvent : BaseEvent("Show_my_kinoms", "My Collection")
