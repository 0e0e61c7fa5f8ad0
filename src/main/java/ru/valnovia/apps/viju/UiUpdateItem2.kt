package ru.valnovia.apps.viju

/**
 * Модель для обновления данных на экране по индексу
 *
 * @param index - индекс элемента в списке
 * @param item - обновлённый элемент списка
 */
data class UiUpdateItem2(
    val index: Int,
    val item: ParcelableModel,
) {
    /**
     * The printed name stays UiUpdateItem, not the class name.
     */
    override fun toString(): String = "UiUpdateItem(index=$index, item=$item)"
}
