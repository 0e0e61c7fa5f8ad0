/*
 * Closed set of two content states: Loading and Empty.
 */
package ru.valnovia.apps.viju

sealed class ContentState2 {

  object Loading : ContentState2()
  object Empty : ContentState2()
}
