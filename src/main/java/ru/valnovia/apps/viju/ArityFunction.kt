/*
 * Marks a ResultHolder that also reports how many arguments it takes.
 */
package ru.valnovia.apps.viju

interface ArityFunction<R> : ResultHolder<R> {

   val arity: Int

}
