/*
 * Declares an empty interface with no members of its own.
 */
package ru.valnovia.apps.viju

interface Marker4
