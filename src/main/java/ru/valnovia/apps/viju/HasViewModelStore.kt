package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A screen that keeps view models for the dialogs opened over it (see findOwner / requireOwner).
 */
interface HasViewModelStore : ViewModelStoreOwner
