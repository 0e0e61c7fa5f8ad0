package ru.valnovia.apps.viju

/**
 * Sentinel value labelled "NO_DECISION".
 */
val NO_DECISION: Any = BracketedString("NO_DECISION")
