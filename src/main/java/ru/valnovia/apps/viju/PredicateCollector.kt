/*
 * Filters formats one at a time: when invoked with a Format, it appends it to target only if
 * predicate returns true.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda
import com.google.android.exoplayer2.Format

class PredicateCollector(
    val predicate: Function1<Format, Boolean>,
    val target: MutableList<Format>
) : Lambda<Unit>(1), Function1<Format, Unit>
{
    override fun invoke(p1: Format)
    {
        if (predicate.invoke(p1))
        {
            target.add(p1)
        }
    }
}
