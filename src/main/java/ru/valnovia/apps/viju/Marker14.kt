/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package ru.valnovia.apps.viju

public interface Marker14
