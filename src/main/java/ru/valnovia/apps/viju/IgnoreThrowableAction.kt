/*
 * A shared callback that accepts any Throwable and discards it.
 */
package ru.valnovia.apps.viju

object IgnoreThrowableAction : (Throwable) -> Unit
{
    override fun invoke(throwable: Throwable)
    {

    }
}
