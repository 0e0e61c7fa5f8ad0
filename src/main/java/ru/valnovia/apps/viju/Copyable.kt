/*
 * Describes an object that exposes a Copyable through its copy property.
 */
package ru.valnovia.apps.viju

interface Copyable {
    val copy: Copyable
}
