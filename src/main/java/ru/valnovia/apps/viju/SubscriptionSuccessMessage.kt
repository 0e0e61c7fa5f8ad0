package ru.valnovia.apps.viju

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the subscription success screen shows: the title with its icon, the message and the text
 * of the button that closes the screen.
 */
data class SubscriptionSuccessMessage(
    val message: String,
    val title: String,
    @DrawableRes val iconRes: Int,
    @StringRes val buttonTextRes: Int,
)
