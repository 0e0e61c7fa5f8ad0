package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.SessionListItemBinding
import ru.vellanix.apps.tv1000play.model.models.auth.Session

/*
 * The devices screen (DevicesFragment): its list of sessions and the helpers it calls.
 */

/**
 * One signed-in device of the list: its name and kind; the disconnect button shows for the other
 * devices (this device's own session ends by signing out). [onDisconnect] runs in the scope of the
 * session whose button was pressed.
 */
class SessionDelegate(
    private val onDisconnect: Scope.() -> Unit,
) : AdapterDelegate<List<DeviceSession>>() {

    /**
     * The session a disconnect was asked for; disconnectDevice() ends it.
     */
    class Scope(val session: DeviceSession) {
        internal fun DevicesViewModel.disconnectDevice() = disconnectSession(session.id)
    }

    override fun isForViewType(items: List<DeviceSession>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(SessionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<DeviceSession>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val session = items[position]
        val binding = (holder as Holder).binding
        binding.deviceName.text = session.name
        binding.deviceType.text = session.type.name
        binding.disableButton.isVisible = !session.isCurrent
        binding.disableButton.setOnClickListener { Scope(session).onDisconnect() }
    }

    private class Holder(val binding: SessionListItemBinding) : RecyclerView.ViewHolder(binding.rootView)
}

/**
 * A message for the snackbar.
 */
sealed class IndicatorMessage {
    abstract val text: String

    class Text(override val text: String) : IndicatorMessage()
}

/**
 * A long snackbar with the message, on this fragment's view (call show()).
 */
fun Fragment.snackbar(indicatorMessage: IndicatorMessage): Snackbar =
    Snackbar.make(requireView(), indicatorMessage.text, Snackbar.LENGTH_LONG)

/**
 * A message that is already text reads the same in any context.
 */
@Suppress("UNUSED_PARAMETER")
fun String.toString(context: Context): String = this

/**
 * A divider between the items of a vertical list: the drawable, inset from the start by the
 * dimension.
 */
class ListDividerDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    @DimenRes insetRes: Int,
) : DividerItemDecoration(context, VERTICAL) {
    init {
        ContextCompat.getDrawable(context, drawableRes)?.let { divider ->
            val inset = context.resources.getDimensionPixelSize(insetRes)
            setDrawable(InsetDrawable(divider, inset, 0, 0, 0))
        }
    }
}

/**
 * The connect-device screen takes no arguments.
 */
class ConnectDeviceArgs : NavArgs {
    fun toBundle(): Bundle = Bundle()
}

/**
 * Navigates unless the destination can't be reached from here (e.g. a second tap while the first
 * navigation is under way).
 */
fun NavController.safeNavigate(@IdRes resId: Int, args: ConnectDeviceArgs? = null) {
    try {
        navigate(resId, args?.toBundle())
    } catch (e: IllegalArgumentException) {
        // Already left the screen that knows this destination.
    }
}

/**
 * The value a screen returned under [key] (setFragmentResult with that key in the bundle).
 */
fun Fragment.listenResult(key: String, onResult: (Any?) -> Unit) {
    setFragmentResultListener(key) { _, bundle ->
        @Suppress("DEPRECATION")
        onResult(bundle.get(key))
    }
}

fun Any?.toBooleanOrFalse(): Boolean = this as? Boolean ?: false

fun DevicesFragment.showSuccessConnectedDeviceDialog() = showConnectedDeviceDialog(R.string.account__tv_connected)

fun DevicesFragment.showFailConnectedDeviceDialog() = showConnectedDeviceDialog(R.string.account__tv_not_connected)

private fun Fragment.showConnectedDeviceDialog(@StringRes messageRes: Int) {
    AlertDialog.Builder(requireContext())
        .setMessage(messageRes)
        .setPositiveButton(R.string.auth__error_ok, null)
        .show()
}

/** A signed-in device: the session it holds. */
typealias Device = Session

/**
 * The devices screen's state set under the ScreenState names: Loading shows as a load in progress
 * (Empty), an Error with its message, the rest as Idle.
 */
class DevicesScreenState(private val state: MutableStateFlow<LoadState3>) {
    fun post(value: ScreenState) {
        state.value = when (value) {
            ScreenState.Loading -> LoadState3.Empty
            is ScreenState.Error -> LoadState3.Error(value.msg)
            else -> LoadState3.Idle
        }
    }
}

/** Asks to confirm connecting a device; confirming runs [onConfirm]. */
class DeviceActionDialog : ConfirmationDialog() {
    var onConfirm: (() -> Unit)?
        get() = callback
        set(value) {
            callback = value
        }

    override val message: Int = R.string.account__device_connect_confirmation
    override val confirmText: Int = R.string.account__device_connect
}
