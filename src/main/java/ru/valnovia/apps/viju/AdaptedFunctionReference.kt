package ru.valnovia.apps.viju

/**
 * A reference to a method bound to [receiver], as the compiler writes one for `receiver::method`:
 * it names the method by its [owner] class, [name] and JVM [signature], and two references to the
 * same method of the same receiver are equal. Unlike the library's reference classes it fixes no
 * result type, so a subclass can also be a typed function such as `(T) -> Unit`.
 */
abstract class AdaptedFunctionReference(
    val arity: Int,
    @JvmField protected val receiver: Any?,
    private val owner: Class<*>?,
    val name: String,
    private val signature: String,
    private val flags: Int,
) {
    /** The receiver the method is called on. */
    val boundReceiver: Any? get() = receiver

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdaptedFunctionReference) return false
        return arity == other.arity && flags == other.flags && receiver == other.receiver &&
            owner == other.owner && name == other.name && signature == other.signature
    }

    override fun hashCode(): Int {
        var result = owner?.hashCode() ?: 0
        result = result * 31 + name.hashCode()
        result = result * 31 + signature.hashCode()
        return result
    }

    override fun toString(): String = "function $name (bound reference)"
}
