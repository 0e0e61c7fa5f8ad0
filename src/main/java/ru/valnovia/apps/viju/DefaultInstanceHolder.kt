/*
 * An empty singleton object that declares no members.
 */
package ru.valnovia.apps.viju

object DefaultInstanceHolder
