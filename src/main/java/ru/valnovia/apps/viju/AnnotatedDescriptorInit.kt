/*
 * Copies the serializer's annotations onto the element descriptor builder each time it is invoked.
 */
package ru.valnovia.apps.viju

internal class AnnotatedDescriptorInit(
    private val serializer: ObjectSerializer<*>,
) : (ElementDescriptorBuilder) -> Unit {
    override fun invoke(builder: ElementDescriptorBuilder) {
        builder.annotations = serializer.annotations
    }
}
