package ru.valnovia.apps.viju

import android.content.Context
import com.google.gson.Gson

/**
 * The support chat's default engine (FeatureProvider builds it when no custom one is set): the app
 * context, the JSON reader, the file loader, the chat's configuration and the messages' converter.
 */
class DefaultChatScreen(
    val appContext: Context,
    val gson: Gson,
    val fileLoader: UriMapper,
    val chatConfiguration: AppConfiguration,
    val messageResponseConverter: MessageFormatter,
)
