package ru.valnovia.apps.viju

/**
 * A functional interface taking six arguments and returning R. Because it is a fun interface, a
 * Kotlin lambda can implement it.
 */
public fun interface SixArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, out R> : ResultHolder<R> {

    public fun apply(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5, arg6: P6): R
}
