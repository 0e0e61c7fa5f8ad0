package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import okhttp3.Request
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTextInputEditText

/**
 * The access and refresh tokens of a signed-in session, as the sign-in screens hand them on.
 */
data class AuthTokens(val token: String, val refreshToken: String)

/**
 * The tokens under the name the signed-in user's model uses.
 */
typealias Auth2 = AuthTokens

/**
 * The password recovery's login select screen is LoginFragment.
 */
typealias RecoveryPasswordLoginSelectFragment = LoginFragment

/**
 * Builds screen argument bundles.
 */
object BundleFactory {
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}

/**
 * Stores the token as the token store's current one.
 */
fun AuthTokenStore.setToken(token: String) {
    this.token = token
}

/**
 * The same request with the given Authorization header.
 */
fun Request.withToken(token: String): Request = newBuilder().header("Authorization", token).build()

/**
 * Focuses the view as soon as its window has focus.
 */
fun View.focusWhenReady() = ViewFocusUtils.focusWhenReady(this)

/**
 * The colour state list resource, inflated with this context's theme.
 */
fun Context.getColorStateListCompat(@ColorRes resId: Int): ColorStateList =
    requireNotNull(AppCompatResources.getColorStateList(this, resId))

/**
 * Whether the field shows its error state; setting it turns the error state on or off.
 */
var VijuTextInputEditText.isError: Boolean
    get() = drawableState.contains(R.attr.state_error)
    set(value) = setError(value)

/**
 * Shows the error dialog in the given fragment manager, tagged with the dialog's class name.
 */
fun AuthErrorDialog.show(fragmentManager: FragmentManager) = show(fragmentManager, AuthErrorDialog::class.java.simpleName)

/**
 * The recovery screen's view binding, under the name its state handler reads it by.
 */
internal val RecoveryPasswordFragment.binding3 get() = binding
