package ru.valnovia.apps.viju

/**
 * The similar-content screen's view model, under the name its collectors use.
 */
typealias SimilarContentViewModel = SimilarTapeViewModel
