package ru.valnovia.apps.viju;

import java.util.Collection;

/** Size hint for presizing: the size of a collection, or defaultSize for another iterable. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
