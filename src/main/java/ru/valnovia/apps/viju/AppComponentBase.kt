package ru.valnovia.apps.viju

/**
 * Marker interface with no members. Implementers share only this type.
 */
interface AppComponentBase

/**
 * The base of the app's component interfaces (AppComponents extends it). The first commit's
 * BaseComponent.kt declares it as an open class over RootComponent, which an interface can't
 * extend; that file stays out of the build.
 */
interface BaseComponent : AppComponentBase
