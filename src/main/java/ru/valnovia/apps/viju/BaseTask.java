/*
 * Declares an empty abstract base type with no fields or methods.
 */
package ru.valnovia.apps.viju;

public abstract class BaseTask {}
