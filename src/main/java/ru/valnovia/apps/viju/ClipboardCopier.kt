package ru.valnovia.apps.viju

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The clipboard of the bonus program screen: each call puts its second value (the text, e.g. the
 * referral link) on the clipboard under its first value as the label.
 */
class ClipboardCopier(private val context: Context) : PairCallback {
    override fun onCodesReceived(deviceCode: String, userCode: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(deviceCode, userCode))
    }
}
