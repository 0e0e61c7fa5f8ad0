package ru.valnovia.apps.viju

/** The same bound method reference under its other name. */
typealias BoundFunctionReference = AdaptedFunctionReference
