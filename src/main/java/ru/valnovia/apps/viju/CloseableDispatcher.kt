/*
 * Gives CloseableCoroutineDispatcher the shorter name CloseableDispatcher; both names denote the
 * same type.
 */
package ru.valnovia.apps.viju

typealias CloseableDispatcher = CloseableCoroutineDispatcher
