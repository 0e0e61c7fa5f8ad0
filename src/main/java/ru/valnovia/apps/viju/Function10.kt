package ru.valnovia.apps.viju

/**
 * Represents a function with ten [parameters][P1].
 */
public interface Function10<out P1, out P2, out P3, out P4, out P5, out P6, out P7, out P8, out P9, out P10, out R>: ResultHolder<R>
