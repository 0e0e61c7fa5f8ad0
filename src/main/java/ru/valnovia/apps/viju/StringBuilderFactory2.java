package ru.valnovia.apps.viju;

/**
 * Starts a StringBuilder holding the given text.
 */
public final class StringBuilderFactory2 {
    private StringBuilderFactory2() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
