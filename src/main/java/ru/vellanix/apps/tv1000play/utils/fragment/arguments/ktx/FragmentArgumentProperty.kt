/*
 * Reads the value by passing the fragment's required arguments Bundle to the supplied reader, and
 * ties cache clearing to the fragment's lifecycle.
 */
package ru.vellanix.apps.tv1000play.utils.fragment.arguments.ktx

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

internal class FragmentArgumentProperty<V>(val argumentReader: (Bundle) -> V) : ArgumentProperty<Any, V>() {

    override fun getLifecycle(thisRef: Any): Lifecycle = (thisRef as Fragment).lifecycle

    override fun getArgument(thisRef: Any): V = argumentReader((thisRef as Fragment).requireArguments())
}
