/*
 * Declares an empty marker interface with no members.
 */
package ru.valnovia.apps.viju

interface Marker6
