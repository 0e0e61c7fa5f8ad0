/*
 * Hooks that produce an ActionSession from a callback and hear when sessions are added or removed.
 */
package ru.valnovia.apps.viju;

public interface RequestHandler {
    void onAdded(ActionSession session);

    ActionSession handle(ActionSession.Callback callback);

    void onRemoved(ActionSession session);
}
