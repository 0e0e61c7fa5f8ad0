/*
 * A NoSuchElementException subtype carrying only the given message.
 */
package ru.valnovia.apps.viju

import java.util.NoSuchElementException

class NoSuchItemException(message: String) : NoSuchElementException(message)
