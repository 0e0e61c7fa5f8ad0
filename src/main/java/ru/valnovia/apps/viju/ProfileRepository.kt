package ru.valnovia.apps.viju

/**
 * Declares no members, so it adds no requirements on implementers.
 */
interface ProfileRepository
