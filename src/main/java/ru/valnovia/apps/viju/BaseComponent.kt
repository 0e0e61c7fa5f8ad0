/*
 * An open subclass of RootComponent that declares no members of its own.
 */
package ru.valnovia.apps.viju

open class BaseComponent : RootComponent()
