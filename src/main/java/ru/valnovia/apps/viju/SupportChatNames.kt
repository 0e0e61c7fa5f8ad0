package ru.valnovia.apps.viju

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * The chat SDK's interactor and messages page, under the names the app's support chat files use.
 */
typealias ChatInteractor = ru.usedesk.chat_sdk.domain.ChatInteractor

typealias MessagesPage = ru.usedesk.chat_gui.chat.messages.MessagesPage

/**
 * The moment the chat's work may go on: the work waiting on the same dispatcher goes first, and
 * work cancelled meanwhile ends here.
 */
object RefreshableObject {
    suspend fun awaitReady() = kotlinx.coroutines.yield()
}

/**
 * The chat's message draft, as the draft's setter names it.
 */
typealias xt4 = ru.usedesk.chat_sdk.entity.UsedeskMessageDraft

/**
 * A message of the chat carrying a file, as the chat's senders hand it on.
 */
typealias Message = FileMessage

/**
 * The chat's configuration, as the chat's holders name it.
 */
typealias ChatConfig = ChatConfiguration

/**
 * The file the support file screen shows.
 */
typealias SupportFile = UsedeskFile

/**
 * The message draft of the chat screen and the state of that screen, as the chat's helpers name
 * them.
 */
typealias AttachmentState = ChatViewModel.AttachmentState

typealias ChatState = ChatViewModel.ChatState

/**
 * Cancels the work of [scope], as the chat's release does.
 */
internal fun cancel(scope: CoroutineScope, cause: CancellationException?) {
    scope.cancel(cause)
}

/**
 * Waits until the first message lock of [interactor] is free, then holds it for the interactor.
 */
internal class FirstMessageLockedTask(private val interactor: ChatInteractor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.firstMessageLock?.lock(interactor)
    }
}

/**
 * An event of the chat's messages page that the page's host handles.
 */
interface ChatEvent

/**
 * A host of the chat's messages page (a parent fragment or the activity) that handles its events.
 */
interface ChatEventListener {
    fun onChatEvent(event: ChatEvent)
}

/**
 * Two texts the messages page hands to its host together.
 */
data class PairEvent(val first: String, val second: String)

/**
 * Hands the two texts of a [PairEvent] to the callback.
 */
fun PairCallback.onPair(first: String, second: String) = onCodesReceived(first, second)

/**
 * A field of the support chat's offline form: its key, its title and whether it may stay empty.
 * An optional field is always filled; a list of items is filled once one of them is chosen.
 */
open class OfflineFormField(val key: String, val title: String, val isOptional: Boolean) :
    ru.usedesk.chat_gui.chat.offlineform.a.Field {
    override val isFilled: Boolean
        get() = isOptional || this !is TitledItemList || index in items.indices
}

/**
 * A file the user picked that cannot be read.
 */
class FileReadException(message: String) : Exception(message)

object UriUtils {
    /**
     * The name under which [uri] is shown: the content provider's display name, else the last
     * segment of its path.
     */
    fun getDisplayName(contentResolver: android.content.ContentResolver, uri: android.net.Uri): String {
        contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val column = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (column != -1) cursor.getString(column)?.let { return it }
            }
        }
        return uri.lastPathSegment.orEmpty()
    }
}

/**
 * A value kept once loaded ([loadToken]); [version] is the format of the stored value.
 */
abstract class CachedValue<T>(val version: Int) {
    @Volatile
    var value: T? = null

    abstract fun loadToken(): T
}

/**
 * Runs the mappings whose input may be broken: a mapping that fails is logged and gives null.
 */
class LogWriterMapper {
    fun <T> map(mapping: () -> T): T? = try {
        mapping()
    } catch (e: Exception) {
        android.util.Log.w("LogWriterMapper", "Mapping failed", e)
        null
    }
}

/**
 * The offline form's options: the custom fields it asks for.
 */
class OfflineFormOptions {
    data class CustomField(
        val key: String,
        val required: Boolean,
        val checked: Boolean,
        val placeholder: String,
    )
}

/**
 * The chat server's answer to a chat's start, as far as the offline form's custom fields.
 */
class InitChatResponse {
    class Setup {
        class OfflineForm {
            data class CustomField(
                val required: Boolean?,
                val checked: Boolean?,
                val placeholder: String?,
            )
        }
    }
}

/**
 * The chat server's settings of the offline form: its topics, when it is offered, its custom
 * fields and texts.
 */
class ChatSettingsResponse {
    class Settings {
        data class OfflineFormConfig(
            val topics: List<Topic?>?,
            val workType: String?,
            val customFields: List<InitChatResponse.Setup.OfflineForm.CustomField?>?,
            val topicsRequired: Int?,
            val callbackTitle: String?,
            val callbackGreeting: String?,
            val topicsTitle: String?,
        )

        data class Topic(val text: String?, val checked: Boolean?)
    }
}

/**
 * The root rows of the chat's lists.
 */
object RootViewHolders {
    /** A root row, inflated with the theme style [themeId]. */
    class RootViewHolder(rootView: android.view.View, themeId: Int) : RecyclerViewHolder(rootView, themeId)
}

/**
 * A row of the chat's lists, inflated with the theme style [themeId].
 */
class RootViewHolder(rootView: android.view.View, themeId: Int) : RecyclerViewHolder(rootView, themeId)

/**
 * A message of the support chat that carries a file: its id, when it was made and its file.
 */
open class FileMessage(val id: Long, val createdAt: java.util.Calendar, val file: FileInfo)

/**
 * A message carrying a file, as the chat's outgoing file entries name it.
 */
typealias FileEvent = FileMessage

/**
 * The file a message of the chat carries.
 */
typealias AttachedFile = FileInfo
