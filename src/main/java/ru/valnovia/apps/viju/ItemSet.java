/*
 * Pairs an int code with its FontVariant array, which is stored as given without copying.
 */
package ru.valnovia.apps.viju;

public class ItemSet {
    public final int code;
    public final FontVariant[] variants;

    @Deprecated
    public ItemSet(int code, FontVariant[] variants) {
        this.code = code;
        this.variants = variants;
    }
}
