/*
 * Empty marker interface that gives implementers no members to provide.
 */
package ru.valnovia.apps.viju

interface ListItem2 {
}
