package ru.valnovia.apps.viju

/**
 * Command object. Thanks to operator invoke, an instance is called as action().
 */
interface Action {

    /**
     * Run the command.
     */
    operator fun invoke()
}
