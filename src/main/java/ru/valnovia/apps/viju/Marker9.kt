/*
 * Declares an empty internal marker interface that has no members.
 */
package ru.valnovia.apps.viju

internal interface Marker9
