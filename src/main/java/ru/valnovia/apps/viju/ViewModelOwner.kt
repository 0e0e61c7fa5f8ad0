package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel

/**
 * The view models' base class is the AndroidX ViewModel, with its viewModelScope and onCleared.
 */
typealias ViewModelOwner = ViewModel
