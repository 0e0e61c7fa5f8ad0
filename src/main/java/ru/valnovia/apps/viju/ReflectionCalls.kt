package ru.valnovia.apps.viju

import java.lang.reflect.Method

/**
 * Calls a method that may not have been found: with no class or no method there is nothing to
 * call, and the result is null.
 */
fun ReflectionUtils.invokeMethod(clazz: Class<*>?, method: Method?, obj: Any?, vararg args: Any?): Any? {
    if (clazz == null || method == null) return null
    return invokeMethod(clazz, method, obj, *args)
}
