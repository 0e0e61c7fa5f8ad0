/*
 * Declares a class with no members, state or behaviour of its own.
 */
package ru.valnovia.apps.viju

class EmptyStub
