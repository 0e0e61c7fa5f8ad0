/*
 * Holds a map from lookup key to descriptor, an atomic reference holding one key, and a shared
 * descriptor built entirely from Object types with a single path step.
 */
package ru.valnovia.apps.viju;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class SerializerCache {
    public static final Descriptor<?, ?, ?> EMPTY_DESCRIPTOR = new Descriptor<>(Object.class, Object.class, Object.class, Collections.singletonList(new PathStep(Object.class, Object.class, Object.class, Collections.emptyList(), new ReusablePool(), null)), null);
    public final SimpleMap<LookupKey, Descriptor<?, ?, ?>> cache = new SimpleMap<>();
    public final AtomicReference<LookupKey> keyRef = new AtomicReference<>();
}
