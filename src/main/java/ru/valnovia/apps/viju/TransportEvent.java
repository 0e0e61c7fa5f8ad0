package ru.valnovia.apps.viju;

import com.google.android.datatransport.runtime.EventInternal;

/**
 * An event on its way through the transport (transport-runtime's EventInternal).
 */
public abstract class TransportEvent extends EventInternal {
}
