/*
 * Narrows Transformer2 so that its second type parameter must be Bindable.
 */
package ru.valnovia.apps.viju

interface TypedSerializerBinding<R, T : Bindable> : Transformer2<R, T>
