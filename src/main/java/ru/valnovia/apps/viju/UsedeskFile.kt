package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A file of the support chat (an attachment of a message): where it is downloaded from, its MIME
 * type, its name and its size as the chat server gives it.
 */
@Parcelize
data class UsedeskFile(
    val url: String,
    val mimeType: String,
    val name: String,
    val size: String,
) : Parcelable
