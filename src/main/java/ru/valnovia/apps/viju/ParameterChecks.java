package ru.valnovia.apps.viju;

/** Parameter null check used by the Java mappers. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    /** Throws NullPointerException if the parameter paramName ("<this>" for a receiver) is null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
