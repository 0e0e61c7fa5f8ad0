package ru.valnovia.apps.viju

import android.widget.TextView
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogTitleItemLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.databinding.OnboardingItemLayoutBinding

/** The catalog title row's text (ItemDelegateAdapter's name for it). */
val CatalogTitleItemLayoutBinding.titleText: TextView get() = text

/** The onboarding row's text (ItemDelegateAdapter's name for it). */
val OnboardingItemLayoutBinding.textView: TextView get() = itemText
