package ru.valnovia.apps.viju;

import java.util.List;

/** Holder of the shared empty read-only list (a). */
public final class lv0 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private lv0() {
    }
}
