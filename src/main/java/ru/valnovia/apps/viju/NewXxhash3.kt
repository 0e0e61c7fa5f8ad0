package ru.valnovia.apps.viju

/**
 * DI module instance selected by an int id (NewXxhash3(n)); the factories only pass it to the component.
 * value is only a constructor parameter, so it is not stored.
 */
class NewXxhash3(value: Int)
