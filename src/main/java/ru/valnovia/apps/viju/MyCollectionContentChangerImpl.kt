package ru.valnovia.apps.viju

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class MyCollectionContentChangerImpl(
    private val source: ConfigProvider
) : Analytics {

    private var lastCollection: Any? = null
    private val scope by lazy { source.primary.createScope() }

    /**
     * Every subscriber (the tape's view model and its fragment alike) hears each change.
     */
    private val changes = MutableSharedFlow<Analytics.AnalyticsEvent>(extraBufferCapacity = 64)
    private val endMigrationEvents = Channel<Any?>(1)

    override fun subscribeVideoChanger(onChange: (Analytics.AnalyticsEvent) -> Unit): Job {
        return changes
            .onEach { onChange(it) }
            .launchIn(scope)
    }

    override fun emitEndMigration() {
        endMigrationEvents.trySend(null)
    }

    override fun changeCollection(event: Analytics.AnalyticsEvent) {
        // A repeat of the last change is not forwarded; removing what was just added is.
        if (lastCollection != event) {
            changes.tryEmit(event)
            lastCollection = event
        }
    }

    override fun subscribeEndMigrationContentEvent(onEnd: () -> Unit) {
        endMigrationEvents.receiveAsFlow()
            .onEach { onEnd() }
            .launchIn(scope)
    }
}
