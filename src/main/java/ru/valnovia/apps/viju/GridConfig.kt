/*
 * Class built from an Int that is a plain constructor parameter, not a property.
 */
package ru.valnovia.apps.viju

class GridConfig(value: Int)
