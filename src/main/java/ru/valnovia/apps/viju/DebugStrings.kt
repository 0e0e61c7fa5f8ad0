package ru.valnovia.apps.viju

/** The simple name of this object's class, as the coroutine copies' debug strings show it. */
fun Any.simpleClassName(): String = this::class.java.simpleName

/** This object's identity hash in hex, as the coroutine copies' debug strings show it. */
fun Any.hexAddress(): String = Integer.toHexString(System.identityHashCode(this))
