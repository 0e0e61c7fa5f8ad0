package ru.valnovia.apps.viju

/**
 * Marks a model class that is serializable through its own hand-written serializer() (no
 * serializer is generated for it).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class bs3
