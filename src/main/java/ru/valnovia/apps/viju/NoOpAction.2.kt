package ru.valnovia.apps.viju

class NoOpAction : () -> Unit {
    override fun invoke() {
    }

    companion object {

        /**
         * One shared stateless instance; reuse it instead of allocating new ones.
         */
        @JvmField
        val instance: NoOpAction = NoOpAction()

        /** The same instance under the name Java-style callers use. */
        @JvmField
        val INSTANCE: NoOpAction = instance

    }
}
