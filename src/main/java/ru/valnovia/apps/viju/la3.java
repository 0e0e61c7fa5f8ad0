package ru.valnovia.apps.viju;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/** Collection, range, text and JSON helpers that Java and Kotlin callers reach under short names. */
public final class la3 {
    private la3() {
    }

    /** The elements as a read-only list, in order. */
    public static <T> List<T> w(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** A read-only list holding only element. */
    public static <T> List<T> t(T element) {
        return CollectionsKt.listOf(element);
    }

    /** The range from start up to, but not including, end. */
    public static IntRange G(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** The list itself, or a shared empty / single-element list for sizes 0 and 1. */
    public static <T> List<T> x(List<? extends T> list) {
        switch (list.size()) {
            case 0:
                return CollectionsKt.emptyList();
            case 1:
                return CollectionsKt.listOf(list.get(0));
            default:
                return (List<T>) list;
        }
    }

    /**
     * Appends element to buffer: through transform when it is given, else a CharSequence or Char
     * as is and anything else as its toString text.
     */
    public static <T> void g(Appendable buffer, T element, Function1<? super T, ? extends CharSequence> transform) {
        try {
            if (transform != null) {
                buffer.append(transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                buffer.append((CharSequence) element);
            } else if (element instanceof Character) {
                buffer.append((Character) element);
            } else {
                buffer.append(element.toString());
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Json(from, builderAction) with its default: bit 0 of mask (or a null from) starts from
     * Json.Default.
     */
    public static Json a(Json from, Function1<? super JsonBuilder, Unit> builderAction, int mask) {
        Json base = ((mask & 1) != 0 || from == null) ? Json.Default : from;
        return JsonKt.Json(base, (Function1<JsonBuilder, Unit>) builderAction);
    }
}
