package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonBuilder

/*
 * kotlinx.serialization's JSON builder under the short names the JSON configurations
 * (JsonConfigurer, JsonSettings2) use: its flags by their place in the builder.
 */

/** Whether properties equal to their defaults are written. */
var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) {
        encodeDefaults = value
    }

/** Whether keys that the class does not declare are skipped when reading. */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) {
        ignoreUnknownKeys = value
    }

/** Whether the written JSON is indented. */
var JsonBuilder.f: Boolean
    get() = prettyPrint
    set(value) {
        prettyPrint = value
    }

/** Whether a null or unknown value read for a property with a default takes the default. */
var JsonBuilder.h: Boolean
    get() = coerceInputValues
    set(value) {
        coerceInputValues = value
    }
