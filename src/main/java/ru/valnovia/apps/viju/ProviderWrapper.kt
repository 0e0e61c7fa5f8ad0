/*
 * Wraps a ProfileRepository in a pq4 implementation, exposed as provider.
 */
package ru.valnovia.apps.viju

internal class ProviderWrapper(
    val provider: ProfileRepository
) : pq4
