/*
 * A one-argument builder action that ignores its ElementDescriptorBuilder and does nothing.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda

object NoOpBuilderAction : Lambda<Unit>(1), OneArgFunction<ElementDescriptorBuilder, Unit> {
    override fun invoke( t: ElementDescriptorBuilder) {
    }
}
