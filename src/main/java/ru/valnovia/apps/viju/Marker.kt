/*
 * A marker interface with no members, implemented only to tag a type.
 */
package ru.valnovia.apps.viju

interface Marker
