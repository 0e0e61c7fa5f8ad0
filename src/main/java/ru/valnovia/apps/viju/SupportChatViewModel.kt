package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.valnovia.apps.viju.ChatSetAction.ChatState.ChatClient

class SupportChatViewModel(
    private val navigator: QuizGenreView,
    userDelegate: UserDelegate,
    private val userInfoProvider: ChatPreferences,
    private val analytics: Analytics2,
    private val preferences: ResourcesProvider
) : ViewModel() {

    private val chatClient: SupportChat? get() = usedeskChat

    /**
     * The chat the screen started for this model (UsedeskChatLauncher), once per model.
     */
    var usedeskChat: SupportChat? = null

    private val connectedSignal: MutableSharedFlow<Unit> = EventFlow()
    /**
     * Each mutable flow is private and exposed only as a read-only shared flow.
     */
    val connectedFlow = connectedSignal.asSharedFlow()
    private val disconnectSignal: MutableSharedFlow<Unit> = EventFlow()
    val disconnectFlow = disconnectSignal.asSharedFlow()
    private val loadingSignal: MutableSharedFlow<Boolean> = EventFlow()
    val loadingFlow = loadingSignal.asSharedFlow()
    private val nameSignal: MutableSharedFlow<String> = EventFlow()
    val nameFlow = nameSignal.asSharedFlow()
    private val emailSignal: MutableSharedFlow<String> = EventFlow()
    val emailFlow = emailSignal.asSharedFlow()

    private val messageSignal: MutableSharedFlow<String> = EventFlow()
    val messageFlow = messageSignal.asSharedFlow()
    private val onlineSignal: MutableSharedFlow<Boolean> = EventFlow()
    val onlineFlow = onlineSignal.asSharedFlow()

    /**
     * Whether the chat is being started, as the screen sets it ([loadingFlow] shows it).
     */
    val loadingState: EventFlow<Boolean> get() = loadingSignal

    @JvmField val emailValidator: Lazy<EmailValidator> =
        lazy { EmailValidator(".+@.+\\..+") }

    init {
        analytics.trackEvent(AnalyticsEvent.SUPPORT_CHAT_PAGE_LOAD)
        val name = userInfoProvider.name
        val email = userInfoProvider.email

        // A stored name takes precedence and is sent with the stored email. Otherwise the name
        // field is filled with the user's email once a user with a non-empty email arrives.
        if (name.isNotEmpty()) {
            nameSignal.tryEmit(name)
            emailSignal.tryEmit(email)
        } else {
            userDelegate.run {
                val userFlow = userFlow()
                val scope = this@SupportChatViewModel.viewModelScope
                val onUser = { user: UiUser ->
                    if (user.email.isNotEmpty()) {
                        nameSignal.tryEmit(user.email)
                    }
                }
                subscribe(userFlow, scope, onUser)
            }
        }

        val config = AppConfiguration(
            host = "https://pubsubsec.usedesk.ru:443",
            companyId = "YOUR_COMPANY_ID",
            channelId = "YOUR_CHANNEL_ID",
            defaultEmail = "test@test.test"
        )
        // If configuration throws, the disconnect signal is not sent and the error message is shown.
        try {
            ChatSdk.setConfiguration(config)
            disconnectSignal.tryEmit(Unit)
        } catch (e: Exception) {
            // ошибку настройки чата показываем пользователю
            messageSignal.tryEmit(e.message ?: e.toString())
        }
    }

    val chatListener = object : ChatActionListener {
        override fun onMessage(messageReceived: String) {
            setOnline()
        }

        override fun onItemUpdated(item: TimedEntry) {
        }

        // Only the DISCONNECTED state switches the chat to offline. Other states leave it as it
        // is.
        override fun onDataLoaded(chatPauseStatus: ConnectionState) {
            if (chatPauseStatus == ConnectionState.DISCONNECTED) {
                setOnline()
            }
        }

        override fun onItemRemoved(item: TimedEntry) {
        }

        override fun onItemSelected(item: TimedEntry) {
        }

        override fun onStarted() {
        }

        override fun onFinished() {
        }

        override fun onItemsLoaded(items: List<TimedEntry>) {
        }

        override fun onError(e: Exception) {
            setOnline()
        }

        // Offline form settings mark the chat as online before the navigator moves on.
        override fun onPlayerState(settings: OfflineFormSettings) {
            setOnline(true)
            navigator.onContinue()
        }
    }

    /**
     * Every terminating callback ends here. The listener is removed before the SDK is released, so
     * no further callbacks reach this model. The default false reports offline.
     */
    fun setOnline(isOnline: Boolean = false) {
        chatClient?.removeListener(chatListener)
        ChatSdk.release(true)
        onlineSignal.tryEmit(isOnline)
    }

    /**
     * The form's events, as the start-chat button sends them.
     */
    @JvmField
    val events = FormEvents()

    /**
     * The screen's navigation, as the start-chat button uses it: the chat screen is the chat
     * fragment the screen adds on [connectedFlow].
     */
    @JvmField
    val router = ChatRouter()

    /** The name and e-mail the form keeps for the next visit. */
    @JvmField
    val userDataStorage: ChatPreferences = userInfoProvider

    /** Messages shown to the user ([messageFlow]). */
    @JvmField
    val errorMessages = MessagePoster()

    @JvmField
    val resources: ResourcesProvider = preferences

    /**
     * A sent form starts the chat: the start button shows its progress ([loadingFlow]).
     */
    inner class FormEvents {
        fun send(event: SupportEvent) {
            when (event) {
                SupportEvent.SUBMIT -> loadingSignal.tryEmit(true)
            }
        }
    }

    inner class ChatRouter {
        fun navigateTo(screen: ChatScreen) {
            connectedSignal.tryEmit(Unit)
        }
    }

    inner class MessagePoster {
        fun post(message: String) {
            messageSignal.tryEmit(message)
        }
    }

    /**
     * Sends a message the user wrote to the chat.
     */
    fun sendMessage(message: ChatMessage) {
        usedeskChat?.send(message.title)
    }
}
