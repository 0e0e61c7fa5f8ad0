/*
 * Open BaseService subclass that adds nothing of its own.
 */
package ru.valnovia.apps.viju

open class ServiceBase : BaseService()
