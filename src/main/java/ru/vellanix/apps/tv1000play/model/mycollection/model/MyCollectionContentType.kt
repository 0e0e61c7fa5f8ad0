/*
 * Content kinds of the collection, each with a label.
 */
package ru.vellanix.apps.tv1000play.model.mycollection.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тип контента «Моей коллекции»
 */
@Serializable
enum class MyCollectionContentType(val label: String) {
  /**
   * SerialName fixes the encoded name, independent of the constant's name.
   */
  @SerialName("Content")
  CONTENT("Content"),

  @SerialName("ContentMoment")
  CONTENT_MOMENT("ContentMoment");
}
