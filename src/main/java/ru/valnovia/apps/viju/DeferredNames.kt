@file:OptIn(InternalCoroutinesApi::class)

package ru.valnovia.apps.viju

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi

/*
 * kotlinx.coroutines' coroutine base and deferred result under the names DeferredValue (its
 * DeferredCoroutine) uses.
 */

typealias JobBase<T> = AbstractCoroutine<T>

typealias DeferredHandle<T> = Deferred<T>
