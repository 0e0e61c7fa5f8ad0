package ru.valnovia.apps.viju

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.snackbar.Snackbar

/**
 * Shared click listener; [kind] tells which owner type was passed to the constructor and so which
 * action a click runs.
 */
class SendClickListener private constructor(private val kind: Int, private val owner: Any) : View.OnClickListener {

    /** Toolbar back arrow of the support chat: leaves the chat screen. */
    constructor(owner: SupportChatFragment) : this(0, owner)

    /** Send icon of the chat input row: sends the message draft. */
    constructor(owner: ChatInputBinder) : this(1, owner)

    /** Remove button of the video moment menu: hands the removal to the moment list and closes. */
    constructor(owner: VideoMomentMenuFragment) : this(2, owner)

    /** Reload button of the tab list: loads the list again. */
    constructor(owner: TabContentFragment) : this(3, owner)

    /** Toolbar back arrow of the change-password screen: leaves the screen. */
    constructor(owner: ChangePasswordFragment) : this(4, owner)

    /** Enter button of the auth-success screen: goes on to the main tabs. */
    constructor(owner: AuthSuccessFragment) : this(5, owner)

    /** Action of the "no permission" snackbar: opens the app's system settings. */
    constructor(owner: Snackbar) : this(6, owner)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> getRouter(owner as SupportChatFragment).exit()
            1 -> (owner as ChatInputBinder).viewModel.sendDraft()
            2 -> {
                val fragment = owner as VideoMomentMenuFragment
                // TabItemFragment, which showed the sheet, listens under this key.
                fragment.setFragmentResult(REMOVE_REQUEST_KEY, bundleOf())
                fragment.dismiss()
            }
            3 -> (owner as TabContentFragment).viewModel.reload()
            4 -> getRouter(owner as ChangePasswordFragment).exit()
            5 -> (owner as AuthSuccessFragment).viewModel.selectDefaultTab()
            else -> {
                val context = (owner as Snackbar).context
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    private companion object {
        const val REMOVE_REQUEST_KEY = "remove_request_key"
    }
}
