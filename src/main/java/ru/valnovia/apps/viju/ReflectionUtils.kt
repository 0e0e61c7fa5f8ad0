package ru.valnovia.apps.viju

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Утилитарный класс для работы с Java reflection.
 * Позволяет работать с классами и вызывать методы по имени.
 */
object ReflectionUtils {
    /**
     * Попытаться загрузить класс по имени.
     * Если класс не найден - вернется null.
     */
    fun loadClass(className: String): Class<*>? {
        // While CrashReporter lists this class as ignored, every method here returns null without
        // touching reflection.
        if (CrashReporter.isIgnored(ReflectionUtils::class.java)) {
            return null
        }

        try {
            // A missing class returns null without a report; any other Throwable is reported to
            // CrashReporter and also yields null.
            return Class.forName(className)
        } catch (e: ClassNotFoundException) {
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, ReflectionUtils::class.java)
        }

        return null
    }

    /**
     * Попытаться найти метод по классу и имени метода для
     * последующего вызова.
     */
    fun findMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? {
        if (CrashReporter.isIgnored(ReflectionUtils::class.java)) {
            return null
        }

        try {
            // getMethod sees public methods only, inherited ones included, and the parameter types
            // must match exactly.
            return clazz.getMethod(name, *paramTypes)
        } catch (e: NoSuchMethodException) {
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, ReflectionUtils::class.java)
        }

        return null
    }

    /**
     * Вызвать метод у объекта с параметрами.
     */
    fun invokeMethod(clazz: Class<*>, method: Method, obj: Any?,
                     vararg args: Any?): Any? {
        if (CrashReporter.isIgnored(ReflectionUtils::class.java)) {
            return null
        }

        try {
            // cast throws ClassCastException if obj is not a clazz instance; it is reported below
            // and null is returned. A null obj is passed through, as static methods need.
            val castedObj = if (obj != null) clazz.cast(obj) else null
            try {
                // Access and target exceptions return null without a report; otherwise the
                // method's result is returned, which is null for void methods.
                return method.invoke(castedObj, *args)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, ReflectionUtils::class.java)
        }

        return null
    }

}
