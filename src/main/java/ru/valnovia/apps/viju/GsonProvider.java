/*
 * Supplies a Gson that maps Java field names to lowercase JSON names joined by underscores. For
 * example, a field posterUrl matches the JSON key poster_url.
 */
package ru.valnovia.apps.viju;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider implements InstanceProvider {

    public static final class InstanceHolder {
        /**
         * Holder-class singleton: the JVM creates INSTANCE the first time InstanceHolder is
         * accessed.
         */
        public static final GsonProvider INSTANCE = new GsonProvider();

    }

    @Override
    public Object get() {
        // A new Gson is built on every get() call; the instance is not shared.
        Gson create = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        NullChecks.checkExpression(create, "GsonBuilder()\n        .s\u2026SCORES)\n        .create()");
        return create;
    }
}
