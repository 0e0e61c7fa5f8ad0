package ru.valnovia.apps.viju;

/** Glide's Util table: the hex digits that keys and hashes are printed with. */
public final class Utils {
    public static final char[] charTable = "0123456789abcdef".toCharArray();

    private Utils() {
    }
}
