/*
 * A LifecycleOwner that also exposes its SavedStateRegistry.
 */
package ru.valnovia.apps.viju;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
    public androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
