/*
 * Function that reads the component held by the tracker's history repository on each invocation.
 */
package ru.valnovia.apps.viju

class ComponentResolver(
    private val component: AnalyticsTracker4,
) : Lambda(0), Function0<Any> {
    override fun invoke(): Any = component.historyRepository.component
}
