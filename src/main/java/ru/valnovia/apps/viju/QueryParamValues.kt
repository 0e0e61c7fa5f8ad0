package ru.valnovia.apps.viju

/**
 * Values of the "role" query parameter of the collection's moments: 1 = the moments the user
 * made ("current_user"), 2 = the moments the user saved ("admin").
 */
object QueryParamValues {
    fun of(value: Int): String = when (value) {
        1 -> "current_user"
        2 -> "admin"
        else -> error("Unknown role $value")
    }
}
