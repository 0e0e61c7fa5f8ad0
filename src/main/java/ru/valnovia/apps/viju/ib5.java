package ru.valnovia.apps.viju;

import android.view.View;

import kotlinx.serialization.json.Json;
import okhttp3.MediaType;

/**
 * Child view lookup used by the hand-written bindings (same as ViewBindings.findChildViewById).
 */
public final class ib5 {
    private ib5() {
    }

    /** Returns the first descendant of rootView (not rootView itself) with the given id, or null. */
    public static <T extends View> T g(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /** The converter factory of json bodies under contentType (Json.asConverterFactory). */
    public static d90.a e(Json json, MediaType contentType) {
        return new d90.a(contentType, json);
    }
}
