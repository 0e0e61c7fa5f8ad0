package ru.valnovia.apps.viju

/**
 * The view model a screen component hands out for its factory.
 */
typealias ViewModelProducer = androidx.lifecycle.ViewModel
