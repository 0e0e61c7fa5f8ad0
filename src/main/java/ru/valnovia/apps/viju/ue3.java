package ru.valnovia.apps.viju;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * kotlin.jvm.internal.Reflection under the short name Java callers use.
 */
public final class ue3 {
    private ue3() {
    }

    /** The KClass of the Java class. */
    public static <T> KClass<T> a(Class<T> javaClass) {
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}
