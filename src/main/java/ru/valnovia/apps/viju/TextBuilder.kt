package ru.valnovia.apps.viju

/** Start of a generated toString(). */
object TextBuilder {
    /** A StringBuilder holding [parts] one after another; the caller appends the rest. */
    @JvmStatic
    fun create(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder
    }
}
