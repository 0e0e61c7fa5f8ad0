/*
 * A covariant marker type with no members, parameterised by a result type.
 */
package ru.valnovia.apps.viju

interface ResultHolder<out R>
