/*
 * Mutable long holder that can be serialized; toString prints the bare number.
 */
package ru.valnovia.apps.viju;

import java.io.Serializable;

public final class SerializableLong implements Serializable {

    public long value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
