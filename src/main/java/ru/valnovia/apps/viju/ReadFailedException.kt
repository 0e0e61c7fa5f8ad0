/*
 * IOException subtype that carries no message or cause.
 */
package ru.valnovia.apps.viju

import java.io.IOException

class ReadFailedException : IOException()
