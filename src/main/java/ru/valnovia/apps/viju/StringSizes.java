package ru.valnovia.apps.viju;

/** Capacity estimates for StringBuilders. */
public final class StringSizes {
    private StringSizes() {
    }

    /** The length of the text (as String.valueOf prints it, "null" for null) plus extra. */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
