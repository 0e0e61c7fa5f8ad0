package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.ReceiveChannel

public interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {

    public companion object {

        /**
         * Read from a system property. Defaults to 64, limited to 1..Int.MAX_VALUE - 1.
         */
        public val DEFAULT_BUFFER: Int =
            systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Int.MAX_VALUE - 1)
    }
}

/** The Int system property [propertyName]: [defaultValue] when it is unset or no number, limited to [minValue]..[maxValue]. */
private fun systemProp(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int): Int =
    (System.getProperty(propertyName)?.toIntOrNull() ?: defaultValue).coerceIn(minValue, maxValue)
