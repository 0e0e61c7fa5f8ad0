/*
 * Declares a stateless singleton object with no members.
 */
package ru.valnovia.apps.viju

object Placeholder3
