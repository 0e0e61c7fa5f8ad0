/*
 * Declares one callback that turns an Activity and a timestamp into a JsonObject2.
 */
package com.yandex.metrica.impl.ui;

import android.app.Activity;

import ru.valnovia.apps.viju.JsonObject2;

public interface ll {
    JsonObject2 a(Activity activity, long timestamp);
}
