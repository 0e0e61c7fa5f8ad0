package ru.valnovia.apps.viju

import java.io.Serializable

abstract class ValueProvider2  {
    public abstract fun getFloatValue(): Float

    public abstract fun getSize(): Int

    public abstract fun getValueAt(elementIndex: Int): Int

    /** The default [ValueProvider2], delegating to the platform provider. */
    companion object DefaultValueProvider : ValueProvider2(), Serializable {
        /**
         * Every method forwards to this instance, fixed once when the companion is initialized.
         */
        private val EMPTY: ValueProvider2 = ValueProviders.defaultProvider()

        override fun getFloatValue(): Float {
            return EMPTY.getFloatValue()
        }

        override fun getValueAt(elementIndex: Int): Int {
            return EMPTY.getValueAt(elementIndex)
        }

        override fun getSize(): Int {
            return EMPTY.getSize()
        }

        /*
         * Replaces this object with a serializable stand-in.
         */
        private fun writeReplace(): Any {
            // Without this, Java serialization would write the companion's own state instead of
            // the marker.
            return SerializedDefaultValueProvider
        }

        /**
         * Wrapper class to serialize DefaultValueProvider in a proper way
         */
        object SerializedDefaultValueProvider : Serializable {
            /**
             * A fixed serialVersionUID keeps earlier streams readable; changing it makes them fail
             * to deserialize.
             */
            private const val serialVersionUID: Long = 0

            /* Resolves back to the single DefaultValueProvider instance after deserialization. */
            private fun readResolve(): Any {
                return DefaultValueProvider
            }
        }
    }
}
