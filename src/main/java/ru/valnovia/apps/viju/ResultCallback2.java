/*
 * Abstract callback that subclasses implement to receive a result with its options, or to be
 * cancelled.
 */
package ru.valnovia.apps.viju;

import android.annotation.SuppressLint;

/**
 * @param <I> тип данных результата
 */
public abstract class ResultCallback2<I> {

    public abstract void handleResult(@SuppressLint("UnknownNullness") I result, ResultOptions error);

    public abstract void cancel();
}
