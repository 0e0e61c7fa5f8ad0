/*
 * Presents the nullable form of a wrapped element descriptor. Everything is delegated to the
 * original except three members: the serial name gains a trailing question mark, isNullable is
 * always true, and tags come from the original's element names. Equality and hashing depend only
 * on the wrapped descriptor.
 */
package ru.valnovia.apps.viju

class NullableDescriptor(
    val original: ElementDescriptor,
) : ElementDescriptor by original,
    StringSetSource {

    /**
     * Computed once at construction, so "Movie" becomes "Movie?".
     */
    private val nullableName: String = original.serialName + "?"

    private val elementNames = elementNameSet(original)

    override val serialName: String
        get() = nullableName

    override val isNullable: Boolean
        get() = true

    override val tags: Set<String>
        get() = elementNames

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableDescriptor) return false
        if (original != other.original) return false
        return true
    }

    override fun hashCode(): Int = original.hashCode() * 31

    override fun toString() = "$original?"
}
