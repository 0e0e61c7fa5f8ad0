package ru.valnovia.apps.viju

/**
 * Positional arguments a screen hands to its component factory (router first, then the screen's
 * params), read with elementAt/componentN.
 */
typealias ScopeArguments = org.koin.core.parameter.ParametersHolder
