package ru.valnovia.apps.viju

import java.io.Serializable

/**
 * Base of a function class written out by hand: [arity] is the number of arguments its invoke
 * takes (0 for a Function0, 1 for a Function1, ...).
 */
abstract class Lambda(val arity: Int) : Serializable
