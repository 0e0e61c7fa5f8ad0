package ru.valnovia.apps.viju;

/** Supplier of one dependency of type T; each get() builds or returns the value (see InstanceProvider). */
public interface Provider<T> extends InstanceProvider<T> {
}
