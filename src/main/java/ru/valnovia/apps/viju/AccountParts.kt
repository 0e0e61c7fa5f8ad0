package ru.valnovia.apps.viju

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.take
import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.AccountFragmentLayoutBinding

/*
 * The account screen (AccountFragment) under the names it calls. Its cells are plain views in this
 * layout: a cell's title, status and name are the text views laid out beside it.
 */

val AccountState.loading: Boolean
    get() = this == AccountState.Loading

/** The contacts list's divider. */
typealias DividerItemDecorationStub = ListDividerDecoration

/**
 * Shows the list anew.
 */
internal fun <T> AdapterDelegatesAdapter<T>.update(items: List<T>) = replaceItems(items)

private fun View.sibling(id: Int): TextView? = (parent as? View)?.findViewById(id)

/** The account screen's message line, below its cells. */
val AccountFragmentLayoutBinding.textMessage: TextView
    get() = root.findViewById(R.id.text_message)

/**
 * The devices cell's title: the number of devices shown beside it.
 */
var LinearLayout.title: CharSequence?
    get() = if (id == R.id.cell_devices) sibling(R.id.devices_count)?.text else null
    set(value) {
        if (id == R.id.cell_devices) sibling(R.id.devices_count)?.text = value
    }

/**
 * The subscription cell's status line (active until / inactive).
 */
var LinearLayout.horizontalTitle: CharSequence?
    get() = if (id == R.id.cell_subscription) sibling(R.id.subscription_status)?.text else null
    set(value) {
        if (id == R.id.cell_subscription) sibling(R.id.subscription_status)?.text = value
    }

/**
 * The subscription cell's name line.
 */
var LinearLayout.subscription: CharSequence?
    get() = if (id == R.id.cell_subscription) sibling(R.id.subscription_name)?.text else null
    set(value) {
        if (id == R.id.cell_subscription) sibling(R.id.subscription_name)?.text = value
    }

/**
 * A text cell's subtitle: a text is shown in the cell; a flag shows or hides the cell (the bonus
 * cell together with its line).
 */
var TextView.subtitle: Any?
    get() = text
    set(value) {
        when (value) {
            is Boolean -> {
                isVisible = value
                if (id == R.id.cell_bonus) (parent as? View)?.findViewById<View>(R.id.line_bonus)?.isVisible = value
            }
            is CharSequence -> text = value
        }
    }

/** Sign-out confirmed on the account screen. */
object AccountExitEvent : BaseEvent(
    name = "Data_exit",
    from = "Account Settings",
)

/** The exit button of the sign-out pop-up. */
object AccountExitPopUpClickEvent : BaseEvent(
    name = "Click_button_exit_pop_up",
    from = "Account Settings",
)

/** The delete button of the account deletion pop-up. */
object AccountDeleteClickEvent : BaseEvent(
    name = "Click_button_delete_account",
    from = "Account Settings",
)

/**
 * The user as it is now (one value): the contact rows open their screen for it once per click.
 */
fun UserDelegate.getFlow(): kotlinx.coroutines.flow.Flow<UiUser> = getUser().take(1)

object ScopeBase {
    fun scopeOf(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}

/**
 * The phone row: opens the phone screen with the user's phone (to change it), or empty to add one.
 */
class ReadyHandler(private val owner: AccountViewModel) : (UiUser) -> Unit {
    override fun invoke(user: UiUser) {
        owner.navigator.openPhone(user.phone.ifEmpty { null })
    }
}

/**
 * The screens the account's contact rows open over the account, through the account screen's router.
 */
class AccountContactsNavigator(
    private val router: VideoListView,
    private val requestFactory: RequestFactory,
) {
    /**
     * The password row: the change password screen.
     */
    fun goBack() = router.updateVideo(requestFactory.showProfile())

    /**
     * The phone screen (ChangeCredFragment) for [phone], null to add a phone.
     */
    fun openPhone(phone: String?) = router.updateVideo(requestFactory.showUrl(phone))

    /**
     * The e-mail row of a user with an e-mail. This version has no e-mail screen (the change
     * e-mail component is registered, but no fragment shows it), so this opens the sign-in
     * screen, where the user signs in with that e-mail; [email] is not handed on.
     */
    fun openEmailConfirmation(@Suppress("UNUSED_PARAMETER") email: String) =
        router.updateVideo(requestFactory.optionsScreen(true))

    /**
     * The e-mail row of a user without an e-mail: the sign-in screen.
     */
    fun openLogin() = router.updateVideo(requestFactory.optionsScreen(true))
}
