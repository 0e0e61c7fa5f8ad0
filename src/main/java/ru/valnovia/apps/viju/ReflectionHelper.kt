/*
 * Runs a four-step reflective call chain over the stored classes and methods. An init call gives a
 * holder, the query method takes it with the URL, the args method takes that result with the
 * chain, and the result method gives the final value. Each step runs only when the one before
 * returned non-null.
 */
package ru.valnovia.apps.viju

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

class ReflectionHelper(
  val holderClass: Class<*>?,
  val targetClass: Class<*>?,
  val initMethod: Method?,
  val queryMethod: Method?,
  val argsMethod: Method?,
  val resultMethod: Method?
) {

  fun invokeChain(
    url: String?,
    chain: List<String>?
  ): Any? {
    // Returns null and makes no calls while the crash reporter ignores this instance.
    if (CrashReporter.isIgnored(this)) return null
    try {
      var result: Any? = null
      val holder: Any? = ReflectionUtils.invokeMethod(holderClass, initMethod, null)
      if (holder != null) {
        val queried: Any? = ReflectionUtils.invokeMethod(targetClass, queryMethod, holder, url)
        if (queried != null) {
          val withArgs: Any? = ReflectionUtils.invokeMethod(targetClass, argsMethod, queried, chain)
          if (withArgs != null) {
            result = ReflectionUtils.invokeMethod(targetClass, resultMethod, withArgs)
          }
        }
      }
      return result
    } catch (th: Throwable) {
      // A throwable from any step is reported with this instance and becomes a null result instead
      // of propagating.
      CrashReporter.reportCrash(th, this)
      return null
    }
  }

  companion object {
    val NONE: ReflectionHelper? = null

    @JvmField
    val initialized = AtomicBoolean(false)

    /**
     * Reads as null while the crash reporter ignores this class; getInitialized does the same for
     * the flag.
     */
    var instance: ReflectionHelper? = null
      get() {
        if (CrashReporter.isIgnored(ReflectionHelper::class.java)) {
          return NONE
        }
        try {
          return field
        } catch (th: Throwable) {
          CrashReporter.reportCrash(th, ReflectionHelper::class.java)
          return NONE
        }
      }

    fun getInitialized(): AtomicBoolean? {
      if (CrashReporter.isIgnored(ReflectionHelper::class.java)) {
        return null
      }
      try {
        return initialized
      } catch (th: Throwable) {
        CrashReporter.reportCrash(th, ReflectionHelper::class.java)
        return null
      }
    }
  }
}
