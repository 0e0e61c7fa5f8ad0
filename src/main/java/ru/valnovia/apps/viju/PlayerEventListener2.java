/*
 * Declares no members beyond those inherited from Listeners.Listener.
 */
package ru.valnovia.apps.viju;

public interface PlayerEventListener2 extends Listeners.Listener {
}
