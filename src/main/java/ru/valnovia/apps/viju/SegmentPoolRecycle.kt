@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package ru.valnovia.apps.viju

/**
 * A segment that came out of an okio [Buffer] goes back to okio's own segment pool.
 */
internal fun SegmentPool.recycle(segment: okio.Segment) = okio.SegmentPool.recycle(segment)
