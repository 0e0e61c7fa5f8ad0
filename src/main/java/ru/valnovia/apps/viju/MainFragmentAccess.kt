package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.main.databinding.MainFragmentLayoutBinding

/**
 * The main screen's view binding, as its state renderer reads it.
 */
internal fun MainFragment.getBinding(): MainFragmentLayoutBinding = binding
