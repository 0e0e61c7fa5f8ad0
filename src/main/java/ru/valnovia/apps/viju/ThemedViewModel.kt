package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel

/** Base of the catalog filter's view model. */
typealias ThemedViewModel = ViewModel
