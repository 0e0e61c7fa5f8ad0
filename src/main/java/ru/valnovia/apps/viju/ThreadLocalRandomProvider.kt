/*
 * Supplies the calling thread's ThreadLocalRandom as the platform random, so threads don't share
 * one generator.
 */
package ru.valnovia.apps.viju

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomProvider public constructor() :
    PlatformRandomBase() {

    public override fun platformRandom(): Random =
        ThreadLocalRandom.current()
}
