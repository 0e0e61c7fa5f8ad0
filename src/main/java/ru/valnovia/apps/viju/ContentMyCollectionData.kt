package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.mycollection.model.ContentMyCollection
import ru.vellanix.apps.tv1000play.model.mycollection.model.MyCollectionContentType

/**
 * A collection entry built with its content under the name `data`, as the mock collection names it.
 */
fun ContentMyCollection(id: String, contentType: MyCollectionContentType?, data: CollectionContent) =
    ContentMyCollection(id = id, contentType = contentType, content = data)
