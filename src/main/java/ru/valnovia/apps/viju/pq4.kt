package ru.valnovia.apps.viju

/**
 * A holder of the account's profile repository (ProviderWrapper), under its compiled name.
 */
interface pq4
