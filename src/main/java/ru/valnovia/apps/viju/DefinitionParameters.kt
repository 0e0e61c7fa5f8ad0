package ru.valnovia.apps.viju

/** Koin's holder of definition parameters (its older name). */
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
