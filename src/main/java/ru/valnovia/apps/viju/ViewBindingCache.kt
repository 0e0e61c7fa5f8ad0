/*
 * Caches a reflective inflater and a reflective binder for each ViewBinding class, so the
 * reflection lookup is reused on later calls with the same class.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object ViewBindingCache {

  private val viewBindingInflaters = mutableMapOf<Class<out ViewBinding>, ViewBindingInflater<ViewBinding>>()
  private val viewBindingCreators = mutableMapOf<Class<out ViewBinding>, ReflectiveViewBinder<ViewBinding>>()

  @Suppress("UNCHECKED_CAST")
  fun <T : ViewBinding> getInflater(viewBindingClass: Class<T>) : ViewBindingInflater<T> {
    // Tries the inflate overload with the attach flag first and falls back to the one without it.
    // If neither exists, the second getMethod's NoSuchMethodException propagates and nothing is
    // cached for the class.
    return viewBindingInflaters
      .getOrPut(viewBindingClass as Class<out ViewBinding>) {
        // 0: inflate(LayoutInflater, ViewGroup, Boolean), 1: inflate(LayoutInflater, ViewGroup)
        try {
          viewBindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE
          ).let { ReflectiveViewBindingInflater<ViewBinding>(it, 0) }
        } catch (e: NoSuchMethodException) {
          viewBindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java
          ).let { ReflectiveViewBindingInflater<ViewBinding>(it, 1) }
        }
      } as ViewBindingInflater<T>
  }

  /**
   * Creates a ReflectiveViewBinder on the first request for a class and returns the cached one
   * afterwards.
   */
  @Suppress("UNCHECKED_CAST")
  fun <T : ViewBinding> getCreator(viewBindingClass: Class<T>) =
    viewBindingCreators.getOrPut(viewBindingClass) {
      ReflectiveViewBinder(viewBindingClass as Class<ViewBinding>)
    } as ReflectiveViewBinder<T>

}
