package ru.valnovia.apps.viju

/** Joins three strings, as the outlined string concatenation did. */
object da3 {
    @JvmStatic
    fun a(first: String?, second: String?, third: String?): String = "$first$second$third"
}
