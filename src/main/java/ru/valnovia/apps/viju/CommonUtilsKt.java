package ru.valnovia.apps.viju;

/** Time unit helpers for Java callers; they hand on to the functions of CommonUtilsKt.kt. */
public final class CommonUtilsKt {
    private CommonUtilsKt() {
    }

    /** seconds as milliseconds (90 gives 90000). */
    public static long secondsToMillis(long seconds) {
        return CommonUtilsKtKt.secondsToMillis(seconds);
    }

    /** milliseconds as whole seconds, truncated toward zero (1999 gives 1). */
    public static long millisToSeconds(long millis) {
        return CommonUtilsKtKt.millisToSeconds(millis);
    }
}
