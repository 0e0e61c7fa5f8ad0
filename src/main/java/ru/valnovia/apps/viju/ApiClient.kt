/*
 * Client interface that declares nothing beyond what BaseClient provides.
 */
package ru.valnovia.apps.viju

interface ApiClient : BaseClient
