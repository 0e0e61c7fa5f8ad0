/*
 * Builds FragmentArgumentProperty delegates that each read one value from a fragment's arguments
 * Bundle under a given key.
 */
@file:JvmName("FragmentArguments")

package ru.valnovia.apps.viju

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.vellanix.apps.tv1000play.utils.fragment.arguments.ktx.FragmentArgumentProperty

/**
 * Helper functions for creating [Fragment] arguments delegate properties.
 */

internal fun booleanArgument(fragment: Fragment, key: String): FragmentArgumentProperty<Boolean>
{
    // Bundle.getBoolean returns false when the key is absent.
    return FragmentArgumentProperty { bundle: Bundle -> bundle.getBoolean(key) }
}

internal fun <T: Parcelable> parcelableListArgument(fragment: Fragment, key: String): FragmentArgumentProperty<List<T>>
{
    // A missing key gives null, which orEmpty turns into an empty list, so the property never
    // yields null.
    return FragmentArgumentProperty { bundle: Bundle ->  bundle.getParcelableArrayList<T>(key).orEmpty() }
}
