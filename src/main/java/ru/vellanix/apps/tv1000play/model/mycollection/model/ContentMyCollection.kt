package ru.vellanix.apps.tv1000play.model.mycollection.model

import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.CollectionContent
import ru.valnovia.apps.viju.ContentMyCollectionSerializer
import kotlin.jvm.Transient

/**
 * Обертка контента «Моей коллекции» вместе с его типом.
 * Сериализуется через [ContentMyCollectionSerializer]
 */
@Serializable(with = ContentMyCollectionSerializer::class)
data class ContentMyCollection(
  val id: String,
  val contentType: MyCollectionContentType?,
  @Transient
  val content: CollectionContent,
)
