/*
 * Publisher kinds, each carrying the lowercase text label it maps to.
 */
package ru.valnovia.apps.viju;

public enum PublisherType {
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");

    public final String label;

    PublisherType(String label) {
        this.label = label;
    }
}
