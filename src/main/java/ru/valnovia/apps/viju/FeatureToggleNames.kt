package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

/*
 * The names the feature toggles' holder (FeatureToggles) and its loaders
 * (FeatureToggleRepository, FeatureToggleRepositoryAdapter, FeatureTogglesCallback) use.
 */

/** A stream of loaded values; each collection loads them again. */
typealias DataStream<T> = SuspendingSource<T>

/** Where FeatureToggles loads the toggles from. */
interface FeatureToggleApi {
    fun getFeatureToggles(): DataStream<List<VijuFeatureToggle>>
}

/** The configuration of one FeatureToggles holder; it carries nothing but its holder. */
class FeatureTogglesConfig(val featureToggles: FeatureToggles)

/** The backend's Retrofit client, whose client and converters the toggles' source uses. */
typealias ToggleClient = retrofit2.Retrofit

/**
 * The toggles as the backend at [url] serves them (its custom values), requested through
 * [client]'s HTTP client and converters; each collection loads them again.
 */
class FeatureToggleRemoteSource(url: String, client: ToggleClient) :
    FeatureToggleApi by FeatureToggleRepositoryAdapter(
        CustomValuesToggleSource(
            client.newBuilder().baseUrl(url.trimEnd('/') + '/').build().create(CustomValuesApi::class.java)
        )
    )

/** A toggle that has no boolean value: it has no key either. */
internal typealias UndefinedToggleValue = EmptyKeyProvider

/** A load's toggles: FeatureTogglesCallback puts them into the holder. */
internal typealias ToggleSuccessHandler = FeatureTogglesCallback

/** Told when loading the toggles fails. */
fun interface ToggleErrorHandler {
    fun onError(error: Throwable)
}

/** Told when loading the toggles has ended, after a success or a failure. */
fun interface ToggleCompleteHandler {
    fun onComplete()
}

/** The scope of the application that this context belongs to, which the toggles load in. */
val android.content.Context.mediaUtilsAppComponent: kotlinx.coroutines.CoroutineScope
    get() = kotlinx.coroutines.CoroutineScope((applicationContext as ContextProvider).coroutineContext.context)

/** The toggles' stream as the source that subscribeIn collects. */
fun <T> DataStream<T>.toSource(): SuspendingSource<T> = this

/**
 * Collects [source] in [scope]: its values go to [onNext], a failure to [onError]; [onComplete]
 * runs when the collection has ended either way.
 */
fun <T> subscribeIn(
    source: SuspendingSource<T>,
    scope: kotlinx.coroutines.CoroutineScope,
    onNext: (T) -> Unit,
    onError: ToggleErrorHandler,
    onComplete: ToggleCompleteHandler
): kotlinx.coroutines.Job = source.subscribeWithCallbacks(scope, onNext, onError::onError, onComplete::onComplete)

/** The holder's toggle source, as SessionFlowProvider reads it. */
internal val FeatureToggles.repository: FeatureToggleApi get() = apiLazy.value

/** A flow over a toggle source: its mapper, its source and its first value (none yet). */
class RepositoryFlow<T>(val mapper: RepositoryMapper, val repository: FeatureToggleApi, val initial: T?)

/** The mapper of a RepositoryFlow, known by its code. */
class RepositoryMapper(val code: Int)
