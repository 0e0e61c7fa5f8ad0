package ru.valnovia.apps.viju

/** The secondary (background) dispatcher, as callers written against a getter name read it. */
fun DualSource.getSecondary(): TaskDispatcher = secondary
