package ru.valnovia.apps.viju

/**
 * Marks an item that can be told apart from the others of its list.
 */
interface Identifiable
