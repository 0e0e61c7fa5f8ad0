/*
 * A zero-argument function that returns what the owner's history repository get call yields.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda

internal class SourceGetterLambda(
    private val owner: AnalyticsTracker4
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = owner.historyRepository.get()
}
