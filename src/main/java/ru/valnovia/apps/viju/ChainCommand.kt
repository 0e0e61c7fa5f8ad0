/*
 * A named command that takes any number of arguments and returns R.
 */
package ru.valnovia.apps.viju

interface ChainCommand<R> {
    fun execute(vararg args: Any): R
    fun getName(): String
}
