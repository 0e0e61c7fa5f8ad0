package ru.valnovia.apps.viju

import android.content.Intent
import android.net.Uri

/**
 * Opens the mail app with a new message to [email], under the back-stack name [screenKey].
 */
class MailToScreen(
    override val screenKey: String,
    private val email: String,
) : IntentProviderScreen {
    override val intentProvider: () -> Intent
        get() = { Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")) }
}
