package ru.valnovia.apps.viju

import android.content.ContentResolver
import com.google.gson.Gson

/* The support chat's server service and the parts ServiceFactory builds it from. */

/** The support chat's socket API. */
interface SocketApi

/** Turns the support chat's init response into its model. */
interface InitChatResponseConverter

/**
 * The support chat's server calls: the socket API, the multipart converter for files, the converters
 * of the init response and of the messages, the content resolver the files are read with, the API
 * factory and Gson.
 */
class ChatService(
    val socketApi: SocketApi,
    val multipartConverter: FileUploader,
    val initChatResponseConverter: InitChatResponseConverter,
    val messageResponseConverter: MessageFormatter,
    val contentResolver: ContentResolver,
    val apiFactory: ApiProvider,
    val gson: Gson,
) {
    companion object
}
