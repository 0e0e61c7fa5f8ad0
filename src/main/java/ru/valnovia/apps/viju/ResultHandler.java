package ru.valnovia.apps.viju;

/**
 * Receives a result value, such as the granted flag of a permission request. Implementations
 * override one of the two names; each hands on to the other.
 */
public interface ResultHandler {
    default void onValueChanged(Object value) {
        handleResult(value);
    }

    default void handleResult(Object value) {
        onValueChanged(value);
    }
}
