/*
 * Marker interface that extends BaseContract and declares no members.
 */
package ru.valnovia.apps.viju

internal interface SettingsSection: BaseContract
