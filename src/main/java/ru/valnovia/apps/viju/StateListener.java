/*
 * Deprecated interface with two callbacks, one for preparation and one for release.
 */
package ru.valnovia.apps.viju;

@Deprecated
public interface StateListener {
    void onPrepared();

    void onReleased();
}
