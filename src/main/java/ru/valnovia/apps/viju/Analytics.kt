package ru.valnovia.apps.viju

import kotlinx.coroutines.Job

/**
 * The analytics calls of the screens and the change events of "my collection". A tracker such as
 * CompositeAnalyticsTracker handles the analytics calls; a collection changer such as
 * MyCollectionContentChangerImpl handles the change calls. Each leaves the calls of the other
 * group without effect.
 */
interface Analytics : QuizEventBus {

    fun trackScreen(screen: String) {}

    override fun track(event: BaseEvent) {}

    fun init() {}

    /**
     * Hands the current feature toggle values to the tracker, which reports them with its events.
     */
    fun setFeatureToggles(featureToggles: Map<String, BaseValue>) {}

    fun post(event: BaseEvent) = track(event)

    fun log(event: BaseEvent) = track(event)

    override fun send(event: BaseEvent) = track(event)

    /**
     * Subscribes [onChange] to the collection changes; cancelling the returned job ends it.
     */
    fun subscribeVideoChanger(onChange: (AnalyticsEvent) -> Unit): Job? = null

    /**
     * Reports that moving the local collection to the account is over.
     */
    fun emitEndMigration() {}

    fun changeCollection(event: AnalyticsEvent) {}

    fun subscribeEndMigrationContentEvent(onEnd: () -> Unit) {}

    fun track(event: AnalyticsEvent) = changeCollection(event)

    fun flush() = emitEndMigration()

    /**
     * A change of the collection: what was done, to which part, and the content concerned.
     */
    data class AnalyticsEvent(
        val action: AnalyticsAction,
        val target: AnalyticsTarget,
        val content: Any?,
    )

    enum class AnalyticsAction {
        ADD,
        REMOVE,
    }

    enum class AnalyticsTarget {
        CONTENT,
        MY_VIDEO_MOMENT;

        companion object {
            /** CONTENT under the name the tape's collection handler reads it by. */
            val VO_ICON = CONTENT

            /** MY_VIDEO_MOMENT under the name the tape's collection handler reads it by. */
            val VIDEO_MOMENT_FAVORITE = MY_VIDEO_MOMENT
        }
    }
}
