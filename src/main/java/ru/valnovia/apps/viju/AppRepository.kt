package ru.valnovia.apps.viju

/**
 * The application's repository, as the app components hand it out (AppComponents.getRepository).
 * No caller uses a member of it, so it declares none.
 */
class AppRepository
