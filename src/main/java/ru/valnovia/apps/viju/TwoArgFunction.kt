/*
 * Function type with two typed parameters, used for callbacks that take a pair of arguments.
 */
package ru.valnovia.apps.viju

interface TwoArgFunction<P1, P2, R> : Function<R> {
    fun invoke(p1: P1, p2: P2): R
}
