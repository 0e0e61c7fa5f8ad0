package ru.valnovia.apps.viju

/**
 * DI module instance selected by an int id (rn3(n)); the factories only pass it to the component.
 * value is only a constructor parameter, so it is not stored.
 */
class rn3(value: Int)
