package ru.valnovia.apps.viju;

import java.util.List;

/** Read-only list builders for Java callers. */
public final class Lists {
    private Lists() {
    }

    /** A list holding only element. */
    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** A list of the elements, in order. */
    public static <T> List<T> listOfArray(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
