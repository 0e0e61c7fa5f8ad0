package ru.valnovia.apps.viju;

/**
 * Helpers for the option names that Options2 looks up.
 */
public final class Util {

    private Util() {
    }

    /**
     * The name without its leading "--" or "-"; null stays null.
     */
    public static String stripLeadingHyphens(String str) {
        if (str == null) {
            return null;
        }
        if (str.startsWith("--")) {
            return str.substring(2);
        }
        if (str.startsWith("-")) {
            return str.substring(1);
        }
        return str;
    }
}
