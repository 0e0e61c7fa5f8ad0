/*
 * Resolves a numeric argument as a string resource id through the owning fragment's context.
 */
package ru.valnovia.apps.viju

class StringResourceResolver(private val owner: CardMovieFragment) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val resId = (p1 as Number).toInt()
        return owner.component.context().getString(resId)
    }
}
