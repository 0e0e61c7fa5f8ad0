/*
 * Passes a numeric argument, truncated to Int, to the pager indicator as its item count.
 */
package ru.valnovia.apps.viju

class ItemsCountSetter(
    val owner: PagerController
) : LambdaBase(1), OneArgFunction<Any, Unit> {
    override fun invoke(p1: Any) {
        val itemsCount = (p1 as Number).toInt()
        owner.binding.pagerIndicator.setItemsCount(itemsCount)
    }
}
