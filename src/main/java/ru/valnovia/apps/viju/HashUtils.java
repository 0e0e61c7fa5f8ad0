/*
 * Folds an int into a hash as (value + addend) * multiplier, wrapping on overflow.
 */
package ru.valnovia.apps.viju;

public final class HashUtils {
    public static int hashCombine(int value, int addend, int multiplier) {
        return (Integer.hashCode(value) + addend) * multiplier;
    }
}
