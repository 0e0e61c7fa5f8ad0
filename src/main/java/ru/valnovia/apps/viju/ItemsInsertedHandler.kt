package ru.valnovia.apps.viju

/**
 * Вставляет новые элементы в список главного экрана.
 */
internal class ItemsInsertedHandler(
        private val fragment: MainFragment
) : (MainViewModel.InsertMainItems) -> Unit {

    override fun invoke(value: MainViewModel.InsertMainItems) {
        fragment.adapter?.run {
            val position = value.position
            val itemsToAdd = value.itemsToAdd

            val itemCount = itemsToAdd.size
            // элементы вставляются с конца на одну и ту же позицию
            for (i in 0 until itemCount) items.add(position, itemsToAdd.reversed()[i])
            // A single range notification covers every item added in the loop above.
            notifyItemRangeInserted(position, itemCount)
        }
    }
}
