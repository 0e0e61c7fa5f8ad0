package ru.valnovia.apps.viju

/**
 * The factory that hands the component's view model to the ViewModelProvider, under the name the
 * selectable filter screen uses.
 */
typealias ProvidedViewModelFactory = ViewModelInstanceFactory
