package ru.valnovia.apps.viju

/**
 * A row of the main page list, under the name the main page rows use.
 */
typealias UiItem = ParcelableItem

/**
 * The main page row of one content (a recommendation or a continue-watching content).
 */
fun UiItem(content: ProgramContent): UiItem = UiContent2(video = content)
