/*
 * Provides a KeyProvider whose key is fixed in the class itself.
 */
package ru.valnovia.apps.viju

internal class EmptyKeyProvider(key: String = "") : KeyProvider {
    override val key = ""
}
