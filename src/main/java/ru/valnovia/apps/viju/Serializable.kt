package ru.valnovia.apps.viju

/**
 * Marks a model class that is serializable through its own hand-written serializer() (nothing is
 * generated for it; classes without a hand-written one use kotlinx.serialization.Serializable).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Serializable
