package ru.valnovia.apps.viju

import androidx.appcompat.widget.Toolbar
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainFragmentLayoutBinding

/**
 * The header of the main page is its toolbar: the main page raises it by R.dimen.toolbar_elevation
 * once the list is scrolled (ScrollElevationListener).
 */
val MainFragmentLayoutBinding.header: Toolbar
    get() = toolbar
