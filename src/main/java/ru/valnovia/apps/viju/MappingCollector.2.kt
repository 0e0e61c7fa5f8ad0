/*
 * A callback that maps each Format it receives and appends the result to the target list, in call
 * order.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.Format

class FormatMappingCollector<R>(
    private val target: MutableList<R>,
    private val mapper: Function1<Format, R>
) : Function1<Format, Unit> {
    override fun invoke(i: Format) {
        target.add(mapper.invoke(i))
    }
}
