package ru.valnovia.apps.viju;

/**
 * The project's name for androidx.viewbinding.ViewBinding, implemented by the hand-written bindings.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
