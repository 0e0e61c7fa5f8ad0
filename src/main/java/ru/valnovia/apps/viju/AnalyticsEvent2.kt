/*
 * Builds analytics events through BaseEvent's constructor, each passing a fixed name, a fixed
 * category and a parameter map.
 */
package ru.valnovia.apps.viju

class AnalyticsEvent2: BaseEvent {
    constructor(contentTitle: String, currentProgram: String) : super(
        "Play",
        "Player_Channels",
        mapOf("TV_Channel" to contentTitle, "Content" to currentProgram)
    )

    /**
     * A true free flag records trial, any other value normal period.
     */
    constructor(free: Boolean) : super(
        "Successful_payment",
        "Payment",
        mapOf("subscription_state" to if (free) "trial" else "normal period")
    )
}
