/*
 * Wraps a TextView as a one-argument function that sets its text to the given CharSequence, or to
 * null; a receiver that is not a TextView fails the cast.
 */
package ru.valnovia.apps.viju

import android.widget.TextView

internal class SetTextFunction(receiver: Any) :
    AdaptedFunctionReference(1, receiver, TextView::class.java, "setText", "setText(Ljava/lang/CharSequence;)V", 0),
    OneArgFunction<Any?, Unit> {

    override fun invoke(value: Any?) {
        (receiver as TextView).text = (value as CharSequence?)
    }
}
