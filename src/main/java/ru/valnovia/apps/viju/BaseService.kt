package ru.valnovia.apps.viju

/**
 * Open root of the service classes; it declares no members of its own.
 */
open class BaseService
