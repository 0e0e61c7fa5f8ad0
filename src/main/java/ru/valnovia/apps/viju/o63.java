package ru.valnovia.apps.viju;

/** Supplier of one dependency; each get() builds or returns the value (see InstanceProvider). */
public interface o63<T> extends InstanceProvider<T> {
}
