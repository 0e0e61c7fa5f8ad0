package ru.valnovia.apps.viju;

/** Text joining for Java callers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts' texts one after another ("null" for a null part). */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
