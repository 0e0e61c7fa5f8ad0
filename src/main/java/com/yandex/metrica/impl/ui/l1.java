/*
 * Schedules and cancels a single m1 runnable on a Handler under a token taken from the config: b()
 * restarts its countdown and a() cancels it.
 */
package com.yandex.metrica.impl.ui;

import android.os.Handler;
import android.os.SystemClock;

class l1 {

    private final Handler a;
    private final J b;
    private final m1 c;

    public l1(Handler handler, J config) {
        this.a = handler;
        this.b = config;
        c = new m1(handler, config);
    }

    public void a() {
        a.removeCallbacks(c, b.b_3.b().b());
    }

    public void b() {
        a(a, b, c);
    }

    /**
     * Removing earlier posts before posting again moves the deadline instead of stacking runs.
     * With CFG_SESSION_TIMEOUT unset, the delay is 10 * 500 = 5000 ms of uptime.
     */
    public static void a(Handler handler, J config, Runnable runnable) {
        handler.removeCallbacks(runnable, config.b_3.b().b());
        String token = config.b_3.b().b();
        long uptimeMillis = SystemClock.uptimeMillis();
        Integer timeout = config.b_3.b().a.getAsInteger("CFG_SESSION_TIMEOUT");
        Integer defaultTimeout = 10;
        handler.postAtTime(
                runnable,
                token,
                uptimeMillis + (timeout == null ? defaultTimeout : timeout).intValue() * 500
        );
    }
}
