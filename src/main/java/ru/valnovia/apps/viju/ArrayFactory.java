/*
 * Creates typed arrays and reports a table name, a size and the measure of an array.
 */
package ru.valnovia.apps.viju;

public interface ArrayFactory<T> {
    T newArray(int length);

    String getTableName();

    int getSize();

    int measure(T array);
}
