package ru.valnovia.apps.viju

/**
 * Base of the function classes written out of lambdas: it only keeps the function's number of
 * parameters, as Kotlin's own lambda base class does.
 */
abstract class LambdaBase(val arity: Int)
