package ru.valnovia.apps.viju

/**
 * A fragment (or activity) that keeps the view models of its dialogs; findOwner prefers it over an
 * [ActivityStoreOwner].
 */
interface FragmentStoreOwner : HasViewModelStore
