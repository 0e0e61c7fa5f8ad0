/*
 * Holds one shared CollectionModule, built once when the class loads.
 */
package ru.valnovia.apps.viju;

public final class DefaultValues {
    public static final CollectionModule DEFAULT = new CollectionModule(9);

}
