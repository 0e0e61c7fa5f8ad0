/*
 * Declares an empty interface that has no members to implement.
 */
package ru.valnovia.apps.viju

interface Marker2
