package ru.valnovia.apps.viju

/**
 * Video quality that a moment's chunk offsets are keyed by; qualityFromOffset parses the
 * "offset_480" / "offset_720" / "offset_1080" keys of the backend's metadata into it.
 */
enum class ChunkOffsetKey { Q480, Q720, Q1080 }

/** The chunk-offset key under the name the moment models use. */
typealias ChunkType = ChunkOffsetKey

/** The chunk-offset key under the name qualityFromOffset uses. */
typealias VideoQuality = ChunkOffsetKey
