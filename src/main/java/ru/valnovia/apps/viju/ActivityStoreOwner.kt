package ru.valnovia.apps.viju

/**
 * The activity-wide keeper of the dialogs' view models; findOwner falls back to it when no
 * [FragmentStoreOwner] is found.
 */
interface ActivityStoreOwner : HasViewModelStore
