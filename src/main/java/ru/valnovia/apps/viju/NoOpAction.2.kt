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

    }
}
