/*
 * Sets a TextView's text from the argument, and any argument that is not a CharSequence fails the
 * cast.
 */
package ru.valnovia.apps.viju

import android.widget.TextView

class TextSetter(
    arg: Any
) : qd1(1, arg, TextView::class.java, "setText", "setText(Ljava/lang/CharSequence;)V", 0),
    OneArgFunction<Any, Unit> {
    override fun invoke(p1: Any) {
        (b_3 as TextView).text = p1 as CharSequence
    }
}
