/*
 * Marker interface with no members, which types opt into by implementing it.
 */
package ru.valnovia.apps.viju

interface Marker7
