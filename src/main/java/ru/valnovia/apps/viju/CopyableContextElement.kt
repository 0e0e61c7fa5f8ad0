/*
 * Gives kotlinx coroutines' copyable thread context element a shorter name.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.CopyableThreadContextElement

/**
 * The star projection accepts elements of any state type.
 */
typealias CopyableContextElement = CopyableThreadContextElement<*>
