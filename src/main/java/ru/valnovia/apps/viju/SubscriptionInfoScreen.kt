/*
 * A screen descriptor whose provider builds a SubscriptionInfoFragment that carries the
 * subscription under ARG_SUBSCRIPTION.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class SubscriptionInfoScreen(subscription: SubscriptionModel) : FragmentScope {
    override val fragmentProvider: () -> Fragment = {
        SubscriptionInfoFragment().apply {
            // bundleOf throws if SubscriptionModel is neither Parcelable nor Serializable.
            arguments = bundleOf(
                "ARG_SUBSCRIPTION" to subscription
            )
        }
    }
    override val fragmentTag: String = "SubscriptionInfoFragment"
}
