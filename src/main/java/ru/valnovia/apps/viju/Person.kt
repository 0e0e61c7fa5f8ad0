package ru.valnovia.apps.viju

/**
 * ContentApi.getPersons returns ContentRepository.getBlocks unchanged, so a person is the same
 * type as a content block.
 */
typealias Person = ContentBlock
