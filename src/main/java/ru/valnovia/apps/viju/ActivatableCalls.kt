package ru.valnovia.apps.viju

/** [Activatable.isActive], as callers that read it as a call write it. */
fun Activatable.isActive(): Boolean = isActive
