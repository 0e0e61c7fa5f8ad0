package ru.valnovia.apps.viju

/**
 * DAO handed out by ProductXDatabase.favoriteDao(). No caller uses a member of it, so it declares none.
 */
interface FavoriteDao
