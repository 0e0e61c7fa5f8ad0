package ru.valnovia.apps.viju

/**
 * A feature toggle with a boolean value, found by its name.
 */
data class ImageValue(
    override val key: String,
    val value: Boolean,
) : KeyProvider, BaseValue {
    override fun stringValue(): String = value.toString()
}
