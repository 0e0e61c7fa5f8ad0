/*
 * Subclasses Placeholder without adding or overriding any members.
 */
package ru.valnovia.apps.viju

class PlaceholderImpl : Placeholder()
