package ru.valnovia.apps.viju

open class SequenceUtils : FlowUtils() {

    companion object {

        /**
         * Wraps the iterator into a sequence that can be iterated only once.
         */
        fun <T> asSequence(source: Iterator<T>): Sequence<T> {
            // The same source iterator is returned on every call, so a second pass sees only the
            // elements still left.
            val sequence: Sequence<T> = object : Sequence<T> {
                override fun iterator(): Iterator<T> = source
            }
            // sequence is always a fresh anonymous object, so it is always wrapped in
            // OneShotSequence.
            return if (sequence !is OneShotSequence<*>) OneShotSequence(sequence) else sequence
        }

        /**
         * Returns a sequence of all elements from all nested sequences.
         * A mapped source is flattened together with its transformer.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> flatten(sequences: Sequence<Sequence<T>>): Sequence<T> {
            val iteratorOf = IteratorFunction
            // For a MappedSequence, the source and transformer are handed over directly. Any other
            // input is flattened through IdentityFunction.
            val flattened = if (sequences is MappedSequence<*, *>) {
                FlattenedSequence(sequences.source, sequences.transformer, iteratorOf)
            } else {
                FlattenedSequence(sequences, IdentityFunction, iteratorOf)
            }
            // Unchecked cast: the element type is not verified at runtime.
            return flattened as Sequence<T>
        }

        /**
         * Creates a sequence built from the specified [elements].
         */
        fun <T> sequenceOf(vararg elements: T): Sequence<T> =
            if (elements.isEmpty()) EmptySequence else if (elements.isEmpty()) EmptySequence else ArraySequence(elements)
    }
}
