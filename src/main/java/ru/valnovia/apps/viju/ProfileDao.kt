package ru.valnovia.apps.viju

/** The database's accessor name for the user DAO. */
typealias ProfileDao = UserDao
