package ru.valnovia.apps.viju

/**
 * Three-argument function type that also extends ResultHolder for R.
 */
interface TriFunction <P1, P2, P3, R> : ResultHolder<R> {
    fun apply(p1: P1, p2: P2, p3: P3): R

    /** [apply] under the call form of a Kotlin function value. */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R = apply(p1, p2, p3)
}
