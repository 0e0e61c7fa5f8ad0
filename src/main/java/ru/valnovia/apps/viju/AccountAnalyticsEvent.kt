package ru.valnovia.apps.viju

/**
 * The account screen's events about a contact row ([type] is the contact's login type, [id] the
 * code of the event forms): a contact that is there (Validate_credentials, AnalyticsEvent4's form)
 * or one that is still to be added (Update_credentials, AnalyticsEvent5's form), as the phone
 * screen reports the same two cases.
 */
object AccountAnalyticsEvent {
    fun EmailClick(type: LoginType, id: Int): BaseEvent = AnalyticsEvent4(type, id)

    fun PhoneClick(type: LoginType, id: Int): BaseEvent = AnalyticsEvent5(type, id)
}
