/*
 * Removes it.count items from the adapter, starting at it.start, then notifies the adapter of that
 * range. Does nothing when there is no adapter.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.MainViewModel.RemoveMainItems

class RangeRemovalHandler(
  private val owner: MainFragment,
) : (RemoveMainItems) -> Unit {

  override fun invoke(it: RemoveMainItems) {
    with(owner) {
      adapter?.run {
        val start = it.start
        var itemCount = it.count
        // Removing at the same index each time shifts later items down; for start 2 and count 3,
        // this removes the original items 2, 3 and 4.
        if (0 < itemCount) {
          while (true) {
            itemCount--
            items.removeAt(start)
            if (itemCount > 0) {
              continue
            }
            break
          }
        }
        notifyItemRangeRemoved(start, it.count)
      }
    }
  }
}
