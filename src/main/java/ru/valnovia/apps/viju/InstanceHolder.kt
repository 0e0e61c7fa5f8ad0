/*
 * Generic wrapper holding one non-null instance in a read-only property.
 */
package ru.valnovia.apps.viju

class InstanceHolder<T : Any>(
    val instance: T,
)
