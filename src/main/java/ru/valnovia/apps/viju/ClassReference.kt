/*
 * A navigation destination backed by a Java class, whose equality and hash code depend only on the
 * wrapped class, so it can be compared or used as a map key.
 */
package ru.valnovia.apps.viju

class ClassReference(
    private val jClass: Class<*>,
    moduleName: String
) : NavigationDestination {
    override val destinationClass: Class<*> get() {
        return jClass
    }

    override fun equals(other: Any?): Boolean =
        other is ClassReference && this.jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
