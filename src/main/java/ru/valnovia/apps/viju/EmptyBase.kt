/*
 * An open subclass of ServiceBase that adds nothing of its own.
 */
package ru.valnovia.apps.viju

open class EmptyBase : ServiceBase()
