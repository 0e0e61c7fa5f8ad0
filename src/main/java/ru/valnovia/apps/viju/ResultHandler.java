package ru.valnovia.apps.viju;

/** Receives a result value, such as the granted flag of a permission request. */
public interface ResultHandler {
    void onValueChanged(Object value);
}
