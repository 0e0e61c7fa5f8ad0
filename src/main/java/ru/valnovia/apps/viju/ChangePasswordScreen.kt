/*
 * Declares an empty interface that only extends Marker12.
 */
package ru.valnovia.apps.viju

interface ChangePasswordScreen : Marker12 {
}
