package ru.valnovia.apps.viju;

import java.util.Map;

/** The shared empty read-only map. */
public final class EmptyMaps {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
