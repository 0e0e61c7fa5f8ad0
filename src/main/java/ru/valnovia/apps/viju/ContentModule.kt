package ru.valnovia.apps.viju

/**
 * DI module instance selected by an int id (ContentModule(17), or ContentModule() for id 0); the factories only
 * check it for null. value is only a constructor parameter, so it is not stored.
 */
class ContentModule(value: Int = 0)
