/*
 * Finds the first of a fixed set of characters at or after startIndex and pairs its position with
 * match length 1, or returns null; for chars ",;" and input "a;b", it gives (1, 1).
 */
package ru.valnovia.apps.viju

internal class IndexOfFunction(
    private val chars: CharArray,
    private val ignoreCase: Boolean,
) : (CharSequence, Int) -> Pair<Int, Int>? {

    override fun invoke(
        input: CharSequence,
        startIndex: Int
    ): Pair<Int, Int>? =
        input.indexOfAny(chars, startIndex, ignoreCase)
            .let {
                if (it < 0) {
                    null
                } else {
                    it to 1
                }
            }
}
