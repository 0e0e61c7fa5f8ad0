package ru.valnovia.apps.viju

/**
 * DI module instance selected by an int id (CollectionModule(17), ...); the factories only check it for null.
 * value is only a constructor parameter, so it is not stored.
 */
class CollectionModule(value: Int)
