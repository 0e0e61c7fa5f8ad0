package ru.valnovia.apps.viju

/**
 * Root of the payload models; each subclass declares its own fields.
 */
abstract class BaseModel
