package ru.valnovia.apps.viju

import android.content.Intent

/**
 * Shares [source] (a link) through Android's share chooser, titled [title], under the back-stack
 * name [screenKey].
 */
class ShareScreenBundle(
    override val screenKey: String,
    private val source: String,
    private val title: String?,
) : IntentProviderScreen {
    override val intentProvider: () -> Intent
        get() = {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, source)
            }
            Intent.createChooser(send, title)
        }
}

/**
 * Builds the share screen. Callers in default-mask form pass the key and a mask after the title;
 * a null key or bit 2 of the mask keeps the key at "ShareScreen".
 */
object ShareCommand {
    fun create(source: String, title: String?, screenKey: String? = null, defaults: Int = 0): ShareScreenBundle =
        ShareScreenBundle(
            if (defaults and 2 != 0 || screenKey == null) "ShareScreen" else screenKey,
            source,
            title
        )
}

/** The share screen under the moments router's name. */
typealias LinkScreens = ShareCommand

/** The share screen under the bonus navigator's name. */
typealias BonusScreenFactory = ShareCommand
