package ru.valnovia.apps.viju

/**
 * The kind of a watched content, in the order of ContentType: movie, serial, season, episode.
 */
@Suppress("EnumEntryName")
enum class Kind { movie, serial, season, episode }

/** The kind of the content, as the continue-watching card tells episodes from the rest. */
fun ProgramContent.getKind(): Kind = Kind.values()[toKind().ordinal]
