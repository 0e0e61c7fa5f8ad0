package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class MyCollectionContentChangerImpl(
    private val source: ConfigProvider
) : Analytics {

    private var lastCollection: Any? = null
    private val scope by lazy { source.primary.createScope() }

    /**
     * Capacity of one: trySend fails while an event is still buffered, so a burst collapses to the
     * first unconsumed change.
     */
    private val changes = Channel<Analytics.AnalyticsEvent>(1)
    private val endMigrationEvents = Channel<Any?>(1)

    /**
     * receiveAsFlow hands each event to a single collector, so several subscribers split the
     * events rather than each getting all.
     */
    override fun subscribeVideoChanger(onChange: (Analytics.AnalyticsEvent) -> Unit) {
        changes.receiveAsFlow()
            .onEach { onChange(it) }
            .launchIn(scope)
    }

    override fun emitEndMigration() {
        endMigrationEvents.trySend(null)
    }

    override fun changeCollection(event: Analytics.AnalyticsEvent) {
        // Only a change of content is forwarded. The content is recorded even when trySend dropped
        // the event.
        if (lastCollection != event.content) {
            changes.trySend(event)
            lastCollection = event.content
        }
    }

    override fun subscribeEndMigrationContentEvent(onEnd: () -> Unit) {
        endMigrationEvents.receiveAsFlow()
            .onEach { onEnd() }
            .launchIn(scope)
    }
}
