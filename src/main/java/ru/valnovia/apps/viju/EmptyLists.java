package ru.valnovia.apps.viju;

import java.util.List;

/** The shared empty read-only list. */
public final class EmptyLists {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
