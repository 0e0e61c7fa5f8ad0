package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.subscription.databinding.SubscriptionInfoFragmentLayoutBinding

/** The subscription info screen's views, for its continue button's visibility (ContinueButtonVisibility). */
internal fun SubscriptionInfoFragment.getBinding(): SubscriptionInfoFragmentLayoutBinding = binding
