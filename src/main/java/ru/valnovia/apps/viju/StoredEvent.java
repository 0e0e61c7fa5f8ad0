package ru.valnovia.apps.viju;

/**
 * An event kept in the transport's store under its id, for its transport context
 * (transport-runtime's PersistedEvent).
 */
public abstract class StoredEvent extends com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent {

    @Override
    public abstract TransportEvent getEvent();
}
