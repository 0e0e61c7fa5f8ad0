/*
 * Gives kotlinx.coroutines' CancellableContinuation the shorter name PendingContinuation, with the
 * same type parameter.
 */
package ru.valnovia.apps.viju

typealias PendingContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
