package ru.valnovia.apps.viju

/**
 * What every API client is; ApiClient is one.
 */
interface BaseClient
