/*
 * Function-reference object bound to an AppCompatEditText that forwards each call to its setHint,
 * passing a null hint through unchanged.
 */
package ru.valnovia.apps.viju

import androidx.appcompat.widget.AppCompatEditText
import ru.valnovia.apps.viju.AdaptedFunctionReference as FunctionReference

private class SetHintFunction(editText: AppCompatEditText) :
    (CharSequence?) -> Unit,
    FunctionReference(1, editText, AppCompatEditText::class.java, "setHint", "setHint(Ljava/lang/CharSequence;)V", 0) {
    override fun invoke(p1: CharSequence?): Unit = (receiver as AppCompatEditText).setHint(p1)
}
