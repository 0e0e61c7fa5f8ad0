package ru.valnovia.apps.viju

import java.util.ServiceLoader

/**
 * The main dispatcher, made by the LoadTask service of the highest priority on the class path.
 */
internal object MainDispatcherHolder {
    val dispatcher: MainDispatcherBase by lazy {
        val factories = ServiceLoader.load(LoadTask::class.java, LoadTask::class.java.classLoader).toList()
        val factory = factories.maxByOrNull { it.loadPriority }
            ?: throw IllegalStateException("Module with the Main dispatcher is missing")
        factory.createDispatcher(factories)
    }
}

/**
 * The object's identity hash code, as its toString shows it.
 */
fun Any.identityHashCode(): String = Integer.toHexString(System.identityHashCode(this))
