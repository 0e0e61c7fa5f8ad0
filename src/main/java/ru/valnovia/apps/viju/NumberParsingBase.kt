package ru.valnovia.apps.viju

/**
 * Base of [NumberParsing] in the chain of number-conversion helper classes; it holds no members of
 * its own that the parsing code uses.
 */
open class NumberParsingBase
