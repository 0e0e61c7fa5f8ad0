package ru.valnovia.apps.viju

/**
 * A screen's saved state: values kept across process death under string keys.
 */
typealias StateHandle = androidx.lifecycle.SavedStateHandle
