package ru.valnovia.apps.viju

/**
 * DI module instance selected by an int id (MyCollectionHost(17), or MyCollectionHost() for id 0); the factories only
 * check it for null. value is only a constructor parameter, so it is not stored.
 */
class MyCollectionHost(value: Int = 0)
