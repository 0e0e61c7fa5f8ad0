package ru.valnovia.apps.viju

/**
 * Marks an item whose changes a list compares.
 */
interface Difference
