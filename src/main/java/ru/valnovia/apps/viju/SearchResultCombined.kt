package ru.valnovia.apps.viju

/**
 * Структура которая используется для отображения поисковых результатов
 */
data class SearchResultCombined(
    val movies: List<SearchItem>,
    val serials: List<SearchItem>
) {
    /**
     * toString prints a label that differs from the class name.
     */
    override fun toString(): String = "UiSearchResultCombine(movies=$movies, serials=$serials)"
}
