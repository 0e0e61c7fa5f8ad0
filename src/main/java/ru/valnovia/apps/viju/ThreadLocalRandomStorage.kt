/*
 * Gives each thread its own Random, created on first get.
 */
package ru.valnovia.apps.viju

import java.util.Random

class ThreadLocalRandomStorage : ThreadLocal<Random>() {
  override fun initialValue(): Random {
    return Random()
  }
}
