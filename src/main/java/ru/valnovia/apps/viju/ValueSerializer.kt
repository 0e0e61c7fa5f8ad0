/*
 * Gives kotlinx.serialization's KSerializer, which both encodes and decodes values, the name
 * ValueSerializer.
 */
package ru.valnovia.apps.viju

typealias ValueSerializer<T> = kotlinx.serialization.KSerializer<T>
