/*
 * Declares the empty interface Marker15, which has no members to implement.
 */
package ru.valnovia.apps.viju

interface Marker15
