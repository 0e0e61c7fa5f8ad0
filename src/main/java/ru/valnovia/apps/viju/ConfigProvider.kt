/*
 * Marks a DualSource as a config provider without adding members.
 */
package ru.valnovia.apps.viju

interface ConfigProvider : DualSource
