/*
 * Orders MainPage items by comparing their position values through ComparisonUtils.compareValues.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage

class MainPageComparator : Comparator<MainPage> {
    override fun compare(mainPage1: MainPage, mainPage2: MainPage): Int {
        return ComparisonUtils.compareValues(
                mainPage1.position,
                mainPage2.position
        )
    }
}
