/*
 * Suspending combiner that pairs two lists into one UiFiltersCombine.
 */
package ru.valnovia.apps.viju

class CatalogFlowCombiner {
    suspend fun apply(list: List<*>, list2: List<*>): UiFiltersCombine {
        return UiFiltersCombine(list, list2)
    }
}
