/*
 * Lazy that already holds its value; isInitialized is always true and value returns what was
 * passed in.
 */
package ru.valnovia.apps.viju

import java.io.Serializable

class InitializedValue<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
