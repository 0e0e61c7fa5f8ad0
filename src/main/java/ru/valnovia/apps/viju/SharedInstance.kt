/*
 * A single shared object that implements Marker and has no members.
 */
package ru.valnovia.apps.viju

object SharedInstance : Marker
