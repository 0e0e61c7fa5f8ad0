package ru.valnovia.apps.viju

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads an enum argument stored as its index under [key]: [fromIndex] turns the index back into
 * the value, and an absent key reads as [defaultIndex].
 */
class EnumArgumentAdapter<T>(
    private val fromIndex: (Int) -> T,
    private val key: String,
    private val defaultIndex: Int,
) {
    fun read(fragment: Fragment): T = fromIndex(fragment.arguments?.getInt(key, defaultIndex) ?: defaultIndex)
}

/**
 * A property of [fragment] read from its arguments through [adapter] on every access.
 */
fun <T> fragmentArgumentProperty(fragment: Fragment, adapter: EnumArgumentAdapter<T>): ReadOnlyProperty<Any?, T> =
    object : ReadOnlyProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = adapter.read(fragment)
    }

/** [Activity.setLightSystemBars] in the call form the player screen uses. */
fun setLightSystemBars(activity: Activity, isLight: Boolean) = activity.setLightSystemBars(isLight)

/** [Activity.setSystemBarsVisible] in the call form the player screen uses. */
fun setSystemBarsVisible(activity: Activity, visible: Boolean) = activity.setSystemBarsVisible(visible)
