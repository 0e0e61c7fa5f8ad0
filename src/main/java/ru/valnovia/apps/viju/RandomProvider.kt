/*
 * Supplies a java.util.Random per calling thread through ThreadLocalRandomStorage.
 */
package ru.valnovia.apps.viju

import java.util.Random

class RandomProvider : RandomSource() {

  private val implStorage = ThreadLocalRandomStorage()

  override val random: Random
    get() = implStorage.get()

}
