package ru.valnovia.apps.viju

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Creates view bindings by invoking the static `bind(View)` method
 * of the given binding class through reflection.
 */
class ReflectiveViewBinder<VB : ViewBinding>(
    bindClass: Class<VB>
) {
    /**
     * Looked up once per binder; getMethod throws NoSuchMethodException if the class has no public
     * bind(View).
     */
    val bindMethod: Method = bindClass.getMethod(
        "bind",
        View::class.java
    )
    /**
     * The receiver is null because bind is static.
     */
    fun bind(view: View): VB =
        bindMethod.invoke(null, view) as VB
}
