package ru.valnovia.apps.viju

/**
 * DAO handed out by ProductXDatabase.handlerDao(). No caller uses a member of it, so it declares none.
 */
interface HandlerDao
