/*
 * Pairs a tab's index with a StateUpdate for it.
 */
package ru.valnovia.apps.viju

data class UiUpdateTab(val tabIndex: Int, val tab: StateUpdate)
