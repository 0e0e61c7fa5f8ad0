package ru.valnovia.apps.viju

/**
 * A chat message that carries a file: [program], known by its id.
 */
interface ProgramEntry {
    val program: Program

    /** The file of a message, known by its [id]. */
    class Program(val id: String)
}
