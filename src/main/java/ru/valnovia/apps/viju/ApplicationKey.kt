/*
 * Holds an optional name and an application id as a key with value equality and proxy
 * serialization. Names that SdkUtils.isNullOrEmpty accepts are stored as null, so equals and
 * hashCode treat them like a missing name. writeReplace swaps in SerializedForm, and its
 * readResolve rebuilds the key through the constructor.
 */
package ru.valnovia.apps.viju

import java.io.Serializable

class ApplicationKey(name: String?, applicationId: String) : Serializable {
    val appId: String
    val name: String?

    init {
        this.appId = applicationId
        this.name = if (SdkUtils.isNullOrEmpty(name)) null else name
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ApplicationKey) {
            return false
        }
        return SdkUtils.areObjectsEqual(other.name, name) && SdkUtils.areObjectsEqual(other.appId, appId)
    }

    override fun hashCode(): Int {
        // A null name contributes 0, so a key without a name hashes to appId.hashCode().
        return (name?.hashCode() ?: 0) xor appId.hashCode()
    }

    // Serialized through a proxy form
    private fun writeReplace(): Any {
        return SerializedForm(name, appId)
    }

    class SerializedForm(val name: String?, val appId: String) : Serializable {
        /**
         * Going back through the constructor applies the name normalization again when the key is
         * deserialized.
         */
        private fun readResolve(): Any {
            return ApplicationKey(name, appId)
        }

        companion object {
            private const val serialVersionUID = -2488473066578201069L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
