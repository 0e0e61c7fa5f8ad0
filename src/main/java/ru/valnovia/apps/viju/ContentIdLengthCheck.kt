/*
 * Predicate that casts its argument to String and accepts lengths from 10 to 17.
 */
package ru.valnovia.apps.viju

object ContentIdLengthCheck : Lambda(1), OneArgFunction<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        p1 as String
        val length = p1.length
        // The lower bound is inclusive and the upper bound exclusive: 17 characters pass, 18 fail.
        return 10 <= length && length < 18
    }
}
