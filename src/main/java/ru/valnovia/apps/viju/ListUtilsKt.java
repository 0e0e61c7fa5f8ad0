package ru.valnovia.apps.viju;

import java.util.List;

/** First and last element of a list; both throw NoSuchElementException for an empty list. */
public final class ListUtilsKt {
    private ListUtilsKt() {
    }

    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static <T> T last(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
