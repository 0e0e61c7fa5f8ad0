/*
 * Declares an empty class with no properties or methods of its own.
 */
package ru.valnovia.apps.viju

class Placeholder2
