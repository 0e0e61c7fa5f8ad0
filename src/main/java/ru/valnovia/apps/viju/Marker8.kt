/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package ru.valnovia.apps.viju

interface Marker8
