package ru.valnovia.apps.viju

/**
 * Common super-interface of the screen contracts; it declares no members of its own.
 */
interface BaseContract
