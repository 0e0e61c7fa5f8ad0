package ru.valnovia.apps.viju

/**
 * DAO handed out by ProductXDatabase.genreDao(). No caller uses a member of it, so it declares none.
 */
interface GenreDao
