/*
 * Declares an empty interface; implementing it adds no members.
 */
package ru.valnovia.apps.viju

interface Marker10
