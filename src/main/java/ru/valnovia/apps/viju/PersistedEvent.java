/*
 * Holds a stored event's id, transport context and event as an immutable value. The constructor
 * rejects a null context or event with a NullPointerException naming the field, while the id may
 * be any long. equals and hashCode use the same three fields. equals reads the other side through
 * getters, so it can match any StoredEvent with equal values.
 */
package ru.valnovia.apps.viju;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.Objects;

public final class PersistedEvent extends StoredEvent {

    public final long id;

    public final TransportContext transportContext;

    public final TransportEvent event;

    public PersistedEvent(long id, TransportContext transportContext, TransportEvent event) {
        this.id = id;
        Objects.requireNonNull(transportContext, "Null transportContext");
        this.transportContext = transportContext;
        Objects.requireNonNull(event, "Null event");
        this.event = event;
    }

    @Override
    public TransportEvent getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any StoredEvent can be equal to this one, not just a PersistedEvent.
        if (!(obj instanceof StoredEvent)) {
            return false;
        }
        StoredEvent other = (StoredEvent) obj;
        return this.id == other.getId() && this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent());
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // The long id folds to an int by XORing its high and low halves, then each field is mixed
        // in with multiplies by 1000003, so equal objects get equal hashes.
        return this.event.hashCode() ^ ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory2.create("PersistedEvent{id=");
        builder.append(this.id);
        builder.append(", transportContext=");
        builder.append(this.transportContext);
        builder.append(", event=");
        builder.append(this.event);
        builder.append("}");
        return builder.toString();
    }
}
