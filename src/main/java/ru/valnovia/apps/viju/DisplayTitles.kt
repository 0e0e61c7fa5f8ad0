package ru.valnovia.apps.viju

/**
 * The title a watching item is shown under: its title, or its English title when that is missing
 * or empty.
 */
fun UiWatchingItem.getDisplayTitle(): String? = displayTitle

/**
 * The title a content is shown under: its title, or its English title when the title is empty.
 */
fun ProgramContent.getDisplayTitle(): String = title.ifEmpty { titleEn }
