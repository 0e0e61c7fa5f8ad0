/*
 * Called once per indexed format. When the format equals the target, it records this updater's
 * index and the passed position in the shared holders.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Ref

internal class FormatMatchUpdater(
    private val format: TrackFormat,
    private val selectedIndexHolder: Ref.ObjectRef<Int>,
    private val index: Int,
    private val resultIndexHolder: Ref.ObjectRef<Int>
) : Function2<Int, TrackFormat, Unit> {
    override fun invoke(integer: Int, format: TrackFormat) {
        // If several formats match, each match overwrites the holders, so the last one wins.
        if (this.format == format) {
            this.selectedIndexHolder.element = this.index
            this.resultIndexHolder.element = integer
        }
    }
}
