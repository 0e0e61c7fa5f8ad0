package ru.valnovia.apps.viju

import android.widget.LinearLayout
import ru.vellanix.apps.tv1000play.feature.mobile.season.databinding.SeasonFragmentBinding

/** The season screen's error block (with its reload button), as SeasonStateHandler names it. */
val SeasonFragmentBinding.seasonErrorContainer: LinearLayout get() = errorContainer
