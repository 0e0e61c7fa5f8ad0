/*
 * A function marker typing eleven parameters and a result; it declares no members.
 */
package ru.valnovia.apps.viju

interface ElevenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Function<R>
