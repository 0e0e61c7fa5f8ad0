/*
 * Runs a guarded one-shot job on the interactor. Inside its mutex y, a set flag F is cleared. If
 * either collection o or p of a_4 has entries, a coroutine in w runs yz and then c.j with them. On
 * failure it prints the error, sets F again and passes the error to t.c.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

object SendAdditionalFieldsCoroutine {

    suspend fun run(f: ChatInteractor) {
        f.y.withLock {
            if (f.F) {
                f.F = false
                // With both collections empty, nothing is launched and F stays cleared.
                if (!f.a_4.o.isEmpty() || !f.a_4.p.isEmpty()) {
                    f.w.launch {
                        try {
                            runBlocking(block = yz(f, null))
                            with(f.c) { j(f.f, f.a_4, (f.a_4.o), (f.a_4.p)) }
                        } catch (t: Exception) {
                            t.printStackTrace()
                            f.F = true
                            f.t.c(t)
                        }
                    }
                }
            }
        }
    }
}
