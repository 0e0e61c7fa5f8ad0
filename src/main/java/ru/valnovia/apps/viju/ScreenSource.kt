package ru.valnovia.apps.viju

/**
 * Registry key of the similar-content screen component.
 */
typealias ScreenSource = SimilarComponent
