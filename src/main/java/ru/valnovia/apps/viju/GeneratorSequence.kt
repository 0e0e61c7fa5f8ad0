/*
 * Lazily produces a sequence whose first element comes from initializer and each later element
 * from nextFunction applied to the previous one, ending at the first null. Each iterator() call
 * starts over by calling initializer again.
 */
package ru.valnovia.apps.viju

internal class GeneratorSequence<T : Any>(
    private val initializer: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            // -2: not started, -1: next value not calculated, 0: no more values, 1: value ready
            var state = -2
            var value: T? = null

            override fun hasNext(): Boolean {
                if (state < 0) calcNext()
                return state == 1
            }

            override fun next(): T {
                if (state < 0) calcNext()

                if (state == 0)
                    throw NoSuchElementException()

                @Suppress("UNCHECKED_CAST")
                val result = value as T
                state = -1
                return result
            }

            fun calcNext() {
                // With initializer { 1 } and nextFunction { if (it < 3) it + 1 else null } the
                // values are 1, 2, 3. value!! holds because state -1 is only reached after a
                // non-null value was returned.
                value = if (state == -2) initializer() else nextFunction(value!!)
                state = if (value == null) 0 else 1
            }
        }
    }
}
