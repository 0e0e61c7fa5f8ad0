/*
 * Pairs a numeric id with a SessionListener; both are final and fixed at construction.
 */
package ru.valnovia.apps.viju;

public class SessionToken implements SessionRegistry.Handle {
    public final long id;

    public final SessionListener listener;

    public SessionToken(SessionListener sessionListener, long id) {
        this.id = id;
        this.listener = sessionListener;
    }

    public interface SessionListener {}
}
