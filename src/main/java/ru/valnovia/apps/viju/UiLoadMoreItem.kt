package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Элемент - следующая страница.
 *
 * @param isProgress `true`, если идёт загрузка.
 */
@Parcelize
data class UiLoadMoreItem(val isProgress: Boolean = false) : ListItem
