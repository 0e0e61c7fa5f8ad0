package ru.valnovia.apps.viju;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Collection helpers that Java and Kotlin callers reach under short names. */
public final class p30 {
    private p30() {
    }

    /** True if iterable holds element. */
    public static <T> boolean O(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** The elements sorted by comparator (stable), as a new list. */
    public static <T> List<T> c0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** The elements of collection followed by those of other, as a new list. */
    public static <T> List<T> Z(Collection<? extends T> collection, Iterable<? extends T> other) {
        return CollectionsKt.plus(collection, other);
    }

    /** The distinct elements, in their first order, as a read-only set. */
    public static <T> Set<T> k0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** The elements as a read-only list. */
    public static <T> List<T> h0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
