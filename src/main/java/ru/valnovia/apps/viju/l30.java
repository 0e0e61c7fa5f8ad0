package ru.valnovia.apps.viju;

import java.util.Collection;

/** Collection size helper: J gives the size of a collection, or defaultSize for another iterable. */
public final class l30 {
    private l30() {
    }

    public static int J(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
