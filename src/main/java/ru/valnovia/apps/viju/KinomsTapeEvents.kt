package ru.valnovia.apps.viju

/*
 * The analytics events of the kinoms tape under the tape's names. The kind numbers the view model
 * passes are those of the existing event classes: TapeEvent 11 Go_to_content, 13
 * Scale_kinom_Vertical_100 and the (title, seconds, id, 12) Kinom_watched (AnalyticsEvent3);
 * MomentActionEvent 17 Scale_kinom_Horizontal_100 and the (title, id, 14) Dislike_kinom
 * (AnalyticsEvent); MomentEvent 16 Go_to_offer, 18 Remove_Dislike_kinom, 27 Create_kinom
 * (AnalyticsEvent4).
 */

/** The tape's events of the kinom page (AnalyticsEvent3). */
typealias TapeEvent = AnalyticsEvent3

/** The tape's kinom actions (AnalyticsEvent). */
typealias MomentActionEvent = AnalyticsEvent

/**
 * A moment event (AnalyticsEvent4), a class because the player's Java code creates it too: it
 * carries the name, screen, values and tags the AnalyticsEvent4 of the same arguments builds.
 */
class MomentEvent private constructor(event: AnalyticsEvent4) :
    BaseEvent(event.name, event.type, event.params, event.tags, event.trackers) {

    constructor(title: String, kind: Int) : this(AnalyticsEvent4(title, kind))

    constructor(title: String, itemId: String, kind: Int) : this(AnalyticsEvent4(title, itemId, kind))
}

/** The screens' display events. */
object ScreenEvents {
    /** The kinoms tape was shown. */
    val KINOMS_TAPE = BaseEvent("Kinom_page_displayed", "kinom_page")
}

/** The name a moment is reported under in the watched event (kinom_title): its title. */
val UiVideoMoment.trackingId: String
    get() = title
