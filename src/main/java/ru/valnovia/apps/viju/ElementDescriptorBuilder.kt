/*
 * Collects the elements of a described type as parallel lists. addElement appends exactly one
 * entry to each of elementNames, descriptors, annotationLists and optionals, so index i in every
 * list refers to the same element. elementNameSet keeps names from repeating. The serialName
 * argument is not stored.
 */
package ru.valnovia.apps.viju

class ElementDescriptorBuilder(serialName: String) {

    /**
     * Annotations of the whole type, kept apart from the per-element lists in annotationLists.
     */
    @JvmField
    var annotations: List<Annotation> = emptyList()

    @JvmField
    val elementNames: MutableList<String> = ArrayList()

    @JvmField
    val elementNameSet: MutableSet<String> = HashSet()

    @JvmField
    val descriptors: MutableList<ElementDescriptor> = ArrayList()

    @JvmField
    val annotationLists: MutableList<List<Annotation>> = ArrayList()

    @JvmField
    val optionals: MutableList<Boolean> = ArrayList()

    companion object {
        /**
         * Adds an element with [elementName] into this builder and specifies [annotations] applied to an element and its type.
         */
        @JvmStatic
        fun addElement(
            builder: ElementDescriptorBuilder,
            elementName: String,
            descriptor: ElementDescriptor,
            annotations: List<Annotation> = emptyList(),
            isOptional: Boolean = false
        ) {
            // HashSet.add returns false for a name already present, so a duplicate throws
            // IllegalArgumentException before any list is touched. This keeps all the lists the
            // same length.
            require(builder.elementNameSet.add(elementName)) {
                "Element with name '$elementName' is already registered"
            }
            builder.elementNames.add(elementName)
            builder.descriptors.add(descriptor)
            builder.annotationLists.add(annotations)
            builder.optionals.add(isOptional)
        }
    }
}
