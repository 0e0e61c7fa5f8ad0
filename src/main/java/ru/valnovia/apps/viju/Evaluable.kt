package ru.valnovia.apps.viju

/**
 * An abstraction for objects supporting evaluation.
 */
internal abstract class Evaluable {
    /**
     * Evaluates given parameters.
     *
     * @param params Parameters
     * @return Evaluation result
     */
    abstract fun evaluate(params: List<ValueSerializer<*>>): ValueSerializer<*>?

    /**
     * Unsupported evaluation which always fails.
     */
    class Unsupported : Evaluable() {
        // Throws instead of returning null, so a result of null always comes from Placeholder and
        // never from this class.
        override fun evaluate(params: List<ValueSerializer<*>>): ValueSerializer<*> = throw NullPointerException()
    }

    /**
     * Placeholder which evaluates to null.
     */
    class Placeholder : Evaluable() {
        override fun evaluate(params: List<ValueSerializer<*>>): ValueSerializer<*>? = null

        /**
         * Every Placeholder equals every other Placeholder, whatever the instance.
         */
        override fun equals(other: Any?): Boolean = other is Placeholder

        override fun hashCode(): Int = Placeholder::class.java.hashCode()
    }
}
