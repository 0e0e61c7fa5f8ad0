/*
 * A single-argument function type that is also a ResultHolder of its result.
 */
package ru.valnovia.apps.viju

interface OneArgFunction<P1, R> : ru.valnovia.apps.viju.ResultHolder<R>, (P1) -> R {
    override fun invoke(p1: P1): R
}
