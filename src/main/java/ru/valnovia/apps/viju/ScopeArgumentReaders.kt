package ru.valnovia.apps.viju

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

/*
 * How the route factories read a screen's arguments: by position, checked against the class the
 * factory expects (the name is the destructured parameter's, as the compiler wrote it).
 */

/** The screen's router, as the route factories name its type. */
typealias AppRouter = VideoListView

/** The argument at [index], which must be a [clazz]. */
fun <T : Any> ParametersHolder.get(index: Int, clazz: KClass<T>): T = elementAt(index, clazz)

/** Reads the argument at [index] of a destructured parameter [name] as a [clazz]. */
object DestructuringHelper {
    fun <T : Any> getArgument(args: ParametersHolder, name: String, clazz: Class<T>, index: Int): T =
        clazz.cast(args.elementAt<Any>(index, clazz.kotlin))

    fun <T : Any> extract(args: ParametersHolder, name: String, clazz: Class<T>, index: Int): T =
        getArgument(args, name, clazz, index)

    fun <T : Any> get(args: ParametersHolder, name: String, clazz: Class<T>, index: Int): T =
        getArgument(args, name, clazz, index)
}

/** The same reading, under the name RouteFactory uses. */
object ScopeArgumentHelper {
    fun <T : Any> argumentAt(args: ParametersHolder, name: String, clazz: Class<T>, index: Int): T =
        DestructuringHelper.getArgument(args, name, clazz, index)
}

/** The Kotlin class of a Java class. */
object ClassReference2 {
    fun <T : Any> get(clazz: Class<T>): KClass<T> = clazz.kotlin
}
