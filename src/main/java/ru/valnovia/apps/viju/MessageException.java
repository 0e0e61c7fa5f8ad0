package ru.valnovia.apps.viju;

import com.google.android.gms.common.internal.Preconditions;

public class MessageException extends Exception {

    /**
     * Leaves the message null, bypassing the non-empty check the other constructors enforce.
     */
    @Deprecated
    public MessageException() {
        super();
    }

    /**
     * @param message the detail message, must not be empty. The detail message is saved for later
     *     retrieval by the {@link #getMessage()} method.
     */
    public MessageException(String message) {
        // An empty message makes construction throw instead of creating this exception.
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }

    /**
     * @param message the detail message, must not be empty. The detail message is saved for later
     *     retrieval by the {@link #getMessage()} method.
     * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method).
     *     (A <tt>null</tt> value is permitted, and indicates that the cause is nonexistent or
     *     unknown.)
     */
    public MessageException(String message, Throwable cause) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"), cause);
    }
}
