package ru.valnovia.apps.viju;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The app's JSON reading settings (JsonSettings) as the builder action Java callers pass to Json(...).
 */
public final class wi3 {
    public static final Function1<JsonBuilder, Unit> a = JsonSettingsKt.getJsonSettings();

    private wi3() {
    }
}
