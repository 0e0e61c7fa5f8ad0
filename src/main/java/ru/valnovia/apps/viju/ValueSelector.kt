/*
 * Maps a CodeTitle argument to its title; any other type throws ClassCastException.
 */
package ru.valnovia.apps.viju

object ValueSelector : LambdaBase(1), OneArgFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return (value as CodeTitle).title
    }
}
