package ru.valnovia.apps.viju

import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

/**
 * Length of the fade that [animateVisibility] runs.
 */
private const val VISIBILITY_ANIMATION_DURATION = 200L

/**
 * Fades the view in or out. Showing makes it visible at once and raises alpha to 1; hiding lowers
 * alpha to 0 and only then makes it GONE, with alpha restored for the next show. A view already
 * in the wanted state is left as is. [endAction] runs when the view has reached that state.
 */
fun View.animateVisibility(show: Boolean, endAction: (() -> Unit)? = null) {
    animate().cancel()
    if (show) {
        if (isVisible && alpha == 1f) {
            endAction?.invoke()
            return
        }
        if (!isVisible) {
            alpha = 0f
            isVisible = true
        }
        animate()
            .alpha(1f)
            .setDuration(VISIBILITY_ANIMATION_DURATION)
            .withEndAction { endAction?.invoke() }
    } else {
        if (!isVisible) {
            endAction?.invoke()
            return
        }
        animate()
            .alpha(0f)
            .setDuration(VISIBILITY_ANIMATION_DURATION)
            .withEndAction {
                isVisible = false
                alpha = 1f
                endAction?.invoke()
            }
    }
}

fun animateVisibility(view: View, show: Boolean) = view.animateVisibility(show)

object ViewAnimationUtils {
    @JvmStatic
    fun animateVisibility(view: View, show: Boolean) = view.animateVisibility(show)

    /**
     * Sets the visibility at once, without a fade.
     */
    @JvmStatic
    fun updateVisibility(view: View, show: Boolean) {
        view.animate().cancel()
        view.alpha = 1f
        view.isVisible = show
    }
}

/**
 * VISIBLE for true, GONE for false.
 */
fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

/**
 * VISIBLE for true, GONE for false.
 */
fun View.show(show: Boolean) {
    isVisible = show
}

fun visibilityOf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

fun View.setVisibleAnimated(visible: Boolean) = animateVisibility(visible)

fun View.applyInsetsPadding() = applyInsetsPadding(this)

fun View.applyInsetsPaddingSides(vararg insetsPaddings: Side) = applyInsetsPaddingSides(this, *insetsPaddings)

object InsetsPaddingApplier {
    @JvmStatic
    fun applyInsetsPadding(view: View) = ru.valnovia.apps.viju.applyInsetsPadding(view)
}

/**
 * Density-independent pixels to pixels on the current screen.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int?.intOrZero(): Int = orZero()

@JvmName("intOrZeroOf")
fun intOrZero(value: Int?): Int = value.orZero()

fun Boolean?.booleanOrFalse(): Boolean = orFalse()

@JvmName("booleanOrFalseOf")
fun booleanOrFalse(value: Boolean?): Boolean = value.orFalse()

val Boolean?.booleanOrFalse: Boolean
    get() = orFalse()

/**
 * Shows [msg] in a snackbar over the fragment's view.
 */
internal fun Fragment.showSnackbarForFragment(
    msg: CharSequence,
    duration: SnackbarDuration = SnackbarDuration.SHORT,
) = showSnackbar(msg, duration)

@JvmName("showSnackbarForFragmentOf")
internal fun showSnackbarForFragment(
    fragment: Fragment,
    msg: CharSequence,
    duration: SnackbarDuration = SnackbarDuration.SHORT,
) = fragment.showSnackbar(msg, duration)
