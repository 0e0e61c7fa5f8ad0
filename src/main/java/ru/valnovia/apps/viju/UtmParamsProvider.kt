package ru.valnovia.apps.viju

/**
 * The UTM parameters' store, which owns the install referrer client they are read with.
 */
typealias UtmParamsProvider = SharedPreferenceUtmParameterManager
