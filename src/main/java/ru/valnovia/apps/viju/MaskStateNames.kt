package ru.valnovia.apps.viju

/*
 * The names the mask's place classes (FixedCharState, CharAlternativeNode, EndOfLineToken) give
 * to a place of the mask and to a step through it.
 */

typealias CharState = MaskState

typealias CharNode = MaskState

typealias TokenBase = MaskState

typealias NextState = Transition

typealias TokenTransition = Transition
