package ru.valnovia.apps.viju

/**
 * DI module instance selected by an int id (UtilsModule(n)); the factories only pass it to the component.
 * value is only a constructor parameter, so it is not stored.
 */
class UtilsModule(value: Int)
