package ru.valnovia.apps.viju

import java.util.Collections

/**
 * The sessions whose server call answered with success. [confirm] records one; [isConfirmed]
 * tells whether it was.
 */
object SessionManager {

    private val confirmed: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun confirm(session: String) {
        confirmed.add(session)
    }

    fun isConfirmed(session: String): Boolean = session in confirmed
}

/** What holds a session: [session] is its id. */
interface SessionOwner {
    val session: String
}

/** The body's flag under [name]; false where it is missing or not a boolean. */
fun JsonObject2.getBoolean(name: String): Boolean = json.optBoolean(name, false)
