/*
 * Annotation, readable at runtime on classes, naming a ScopedFlow type that defaults to
 * ScopedFlow.
 */
package ru.valnovia.apps.viju

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterBinding(val with: KClass<out ScopedFlow<*>> = ScopedFlow::class)
