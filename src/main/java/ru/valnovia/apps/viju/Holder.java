/*
 * Declares an empty final class with no members that nothing can subclass.
 */
package ru.valnovia.apps.viju;

public final class Holder {}
