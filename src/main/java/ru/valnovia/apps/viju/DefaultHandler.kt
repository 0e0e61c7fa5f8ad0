/*
 * A single shared TransitionHandler instance that adds no members of its own.
 */
package ru.valnovia.apps.viju

object DefaultHandler : TransitionHandler
