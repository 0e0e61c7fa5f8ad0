/*
 * Loads the account's device sessions, maps them for display and publishes three streams: a load
 * state, a one-off message and the latest session list. loadSessions runs first from init and
 * again after each disconnect or confirm; each run sets Empty while it loads, then Idle or Error.
 * Session calls launched with the exception handler turn any failure into the Error state.
 * connectSession needs the constructor that takes an AuthNetworkDataSource.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import ru.vellanix.apps.tv1000play.model.models.auth.Session

internal class DevicesViewModel(
        private val resources: ResourcesProvider,
        private val sessionRepository: SessionsSource,
        private val settings: StringSuspendAction,
        private val config: MessageView,
        private val errorMapper: Analytics
) : ViewModelOwner() {
    /**
     * Starts as Idle; Empty marks a load in progress and Error carries the message text.
     */
    private val mutableState = MutableStateFlow<LoadState3>(LoadState3.Idle)
    val state: StateFlow<LoadState3> = mutableState.asStateFlow()

    /**
     * There is no replay and one extra buffer slot, so tryEmit drops a message when no one is
     * collecting or the slot is still full.
     */
    private val messageChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messages: SharedFlow<String> = messageChannel.asSharedFlow()

    /**
     * Replays the last list, so a collector that starts late still gets the current sessions.
     */
    private val sessionsChannel = MutableSharedFlow<List<DeviceSession>>(replay = 1)
    val sessions: SharedFlow<List<DeviceSession>> = sessionsChannel.asSharedFlow()

    private val exceptionHandler = DevicesExceptionHandler(this)

    init {
        loadSessions()
    }

    fun loadSessions() {
        mutableState.value = LoadState3.Empty
        sessionRepository.getSessions()
                .map {
                    // A missing device gives type Unknown and an empty name, and a type string
                    // outside the four known ones is also Unknown.
                    it.map { session ->
                        DeviceSession(
                                id = session.id,
                                type = when (session.device?.type) {
                                    "android" -> DeviceType.Android
                                    "tv" -> DeviceType.Tv
                                    "apple" -> DeviceType.Apple
                                    "web" -> DeviceType.Web
                                    else -> DeviceType.Unknown
                                },
                                name = session.device?.name.orEmpty(),
                                isCurrent = session.currentSession.booleanOrFalse())
                    }
                }
                .subscribe(viewModelScope, {
                    mutableState.value = LoadState3.Idle
                    // Five or more sessions emit the limit message with the first session's name,
                    // and four or fewer emit an empty string.
                    if (it.size >= 5) {
                        messageChannel.tryEmit(resources.getString(R.string.account__can_connect_5_devices,
                                it.first().name))
                    } else {
                        messageChannel.tryEmit("")
                    }
                    sessionsChannel.tryEmit(it)
                }, {
                    // Any failure of the sessions flow ends in Error with the connection-error
                    // text, and no list or message is emitted.
                    mutableState.value = LoadState3.Error(resources.getString(R.string.account__error_cant_connect))
                })
    }


    /**
     * Ends the session of another device (its id), then lists the sessions again.
     */
    fun disconnectSession(id: String) {
        mutableState.value = LoadState3.Empty
        // If execute throws, the handler sets Error and loadSessions is skipped.
        viewModelScope.launch(exceptionHandler) {
            settings.execute(id)
            loadSessions()
        }
    }

    /**
     * With the backend that confirms a session (connectSession).
     */
    constructor(
            resources: ResourcesProvider,
            sessionRepository: SessionsSource,
            settings: StringSuspendAction,
            config: MessageView,
            errorMapper: Analytics,
            authSource: AuthNetworkDataSource,
    ) : this(resources, sessionRepository, settings, config, errorMapper) {
        this.authSource = authSource
    }

    /**
     * Only the secondary constructor sets it; with the primary constructor, connectSession fails
     * on its first access.
     */
    private lateinit var authSource: AuthNetworkDataSource

    /**
     * The state under the ScreenState names (StartSessionAction).
     */
    val screenState = DevicesScreenState(mutableState)

    /**
     * The context the session calls are launched in: their failures reach the Error state.
     */
    val dispatcher: CoroutineContext get() = exceptionHandler

    /**
     * Confirms the session (its id) on the backend, then lists the sessions again.
     */
    suspend fun connectSession(session: Session) {
        // Unlike disconnectSession, this does not set the state to Empty first. A thrown error
        // goes to the caller, or to the handler when the call is launched in dispatcher.
        authSource.confirmTvSession(session.id)
        loadSessions()
    }

    /**
     * Keyed as a CoroutineExceptionHandler, so a launch that carries it sends uncaught failures
     * here instead of to the scope's default handling.
     */
    private class DevicesExceptionHandler(
            private val viewModel: DevicesViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.mutableState.value = LoadState3.Error(viewModel.resources.getString(R.string.account__error_cant_connect))
        }
    }
}
