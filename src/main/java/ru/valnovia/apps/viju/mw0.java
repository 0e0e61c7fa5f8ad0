package ru.valnovia.apps.viju;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Module instance selected by an int id (mw0(15), mw0(18), mw0(28)), which also carries the
 * null checks and equality test that Java callers use: g checks a parameter, f an expression
 * value, a compares two values. The checks throw NullPointerException naming the value.
 */
public class mw0 {
    public final int id;

    public mw0(int id) {
        this.id = id;
    }

    /** Throws NullPointerException if the parameter paramName ("<this>" for a receiver) is null. */
    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Throws NullPointerException if the value of expression is null. */
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** True if both are null or first.equals(second). */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The app's video player (ExoPlayerDelegate) on the media cache. */
    public PlayerHandle l(Context context, CacheProvider cacheProvider, ConditionCheck isMockBuildProvider) {
        return new ExoPlayerDelegate(context, cacheProvider, isMockBuildProvider);
    }
}
