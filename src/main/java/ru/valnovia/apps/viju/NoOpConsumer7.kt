package ru.valnovia.apps.viju

/**
 * Builder callback that leaves the ElementDescriptorBuilder untouched.
 */
internal object NoOpConsumer7 : Function1<ElementDescriptorBuilder, Unit>{
    override fun invoke(builder: ElementDescriptorBuilder) {
    }
}
