/*
 * A one-argument predicate that answers true only for null input.
 */
package ru.valnovia.apps.viju

val NullCheck = OneArgFunction<Any?, Boolean> { it == null }
