/*
 * Serializes collections as one of three concrete types chosen by kind: 0 is ArrayList, 1 is
 * HashSet and 2 is LinkedHashSet. Decoding calls builder, may presize it with checkBuilderSize,
 * adds elements through insert and returns toResult. Encoding reads collectionSize and
 * collectionIterator. Every override branches on the same kind and casts to the matching type, so
 * a value of another shape throws ClassCastException.
 */
package ru.valnovia.apps.viju

public class CollectionSerializer2<E>(
    element: ScopedFlow<E>,
    private val kind: Int,
) : CollectionSerializerBase<E, Collection<E>, MutableCollection<E>>(
    element
) {

    /**
     * Built once at construction from the element's descriptor, so descriptor returns the same
     * object each time.
     */
    private val serializer: ElementDescriptor = when (kind) {
        1 -> HashSetDescriptor(element.descriptor)
        2 -> LinkedHashSetDescriptor(element.descriptor)
        else -> ArrayListDescriptor(element.descriptor)
    }

    override val descriptor: ElementDescriptor
        get() = serializer

    override fun builder(): MutableCollection<E> = when (kind) {
        0 -> ArrayList<E>()
        1 -> HashSet<E>()
        else -> LinkedHashSet<E>()
    }

    override fun MutableCollection<E>.builderSize(): Int = when (kind) {
        0 -> (this as ArrayList<E>).size
        1 -> (this as HashSet<E>).size
        else -> (this as LinkedHashSet<E>).size
    }

    override fun Collection<E>.collectionSize(): Int = when (kind) {
        0 -> (this as List<*>).size
        else -> setSize(this as Set<E>)
    }

    override fun Collection<E>.collectionIterator(): Iterator<E> = when (kind) {
        0 -> (this as List<E>).iterator()
        else -> setIterator(this as Set<E>)
    }

    override fun insert(builder: MutableCollection<E>, index: Int, element: E) {
        when (kind) {
            // Only the list uses index. The sets ignore it, and a duplicate element leaves the
            // set's size unchanged.
            0 -> (builder as ArrayList<E>).add(index, element)
            1 -> (builder as HashSet<E>).add(element)
            else -> (builder as LinkedHashSet<E>).add(element)
        }
    }

    override fun checkBuilderSize(builder: MutableCollection<E>, size: Int) {
        when (kind) {
            // Only ArrayList can be presized; the set branches just cast and do nothing else.
            0 -> (builder as ArrayList<E>).ensureCapacity(size)
            1 -> builder as HashSet<E>
            else -> builder as LinkedHashSet<E>
        }
    }

    // Reuses the collection when it already has the builder's type, otherwise copies it.
    override fun Collection<E>.toBuilder(): MutableCollection<E> = when (kind) {
        // For example, a List that is already an ArrayList is returned as is, while any other List
        // is copied into a new ArrayList.
        0 -> (this as List<E>).let { it as? ArrayList<E> ?: ArrayList(it) }
        1 -> (this as Set<E>).let { it as? HashSet<E> ?: HashSet(it) }
        else -> (this as Set<E>).let { it as? LinkedHashSet<E> ?: LinkedHashSet(it) }
    }

    override fun MutableCollection<E>.toResult(): Collection<E> {
        return when (kind) {
            0 -> this as ArrayList<E>
            1 -> this as HashSet<E>
            else -> this as LinkedHashSet<E>
        }
    }

    fun setIterator(set: Set<E>): Iterator<E> = when (kind) {
        1 -> set.iterator()
        else -> set.iterator()
    }

    fun setSize(set: Set<E>): Int = when (kind) {
        1 -> set.size
        else -> set.size
    }
}
