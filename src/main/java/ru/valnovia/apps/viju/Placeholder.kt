/*
 * An empty open class that other classes can extend; it declares no members.
 */
package ru.valnovia.apps.viju

open class Placeholder
