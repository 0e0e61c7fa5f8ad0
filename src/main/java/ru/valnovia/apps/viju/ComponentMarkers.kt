package ru.valnovia.apps.viju

/*
 * Names the component interfaces use for their common supertype, the component marker.
 */
typealias ScopedComponent = AppComponentBase
typealias ComponentMarker = AppComponentBase
typealias Marker16 = AppComponentBase
typealias ContractComponent = AppComponentBase
typealias ScreenDependencies3 = AppComponentBase
typealias ObservableSource = AppComponentBase
