package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Key of a "my collection" tab: which kind of items the tab lists.
 */
@Parcelize
data class ContentKey(val type: ContentType2) : ItemKey
