package ru.valnovia.apps.viju

/** The holder callback that wires nothing: the row needs no set-up of its own. */
typealias DefaultHolderCallback = DefaultBindingOptions
